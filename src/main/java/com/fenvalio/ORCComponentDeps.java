package com.fenvalio;

import aggregated.ServiceSingletonModule;
import app.di.hilt.EditProfileViewModelBindsModule;
import app.di.hilt.DataRepositoryModule;
import app.di.hilt.ViewerWordViewModelBindsModule;
import aggregated.VideoViewModelKeyModule;
import aggregated.QuestionViewModelBindsModule;
import app.di.hilt.BookQuizActivityEntryPoint;
import aggregated.ApplicationEntryPoint;
import aggregated.EditProfileViewModelKeyModule;
import app.di.hilt.DataServiceModule;
import app.di.hilt.WordViewModelKeyModule;
import app.di.hilt.VideoActivityEntryPoint;
import aggregated.QuestionViewModelKeyModule;
import app.di.hilt.BookQuizViewModelBindsModule;
import app.di.hilt.AssignmentDetailActivityEntryPoint;
import app.di.hilt.RegisterActivityEntryPoint;
import app.di.hilt.NetworkSingletonModule;
import app.di.hilt.WordActivityEntryPoint;
import app.di.hilt.VideoFullscreenViewModelBindsModule;
import aggregated.RecordViewModelBindsModule;
import app.di.hilt.BookQuizViewModelKeyModule;
import app.di.hilt.AssignmentsActivityEntryPoint;
import app.di.hilt.RegisterViewModelBindsModule;
import app.di.hilt.DatabaseSingletonModules;
import app.di.hilt.WordDetailActivityEntryPoint;
import app.di.hilt.VideoFullscreenViewModelKeyModule;
import aggregated.RecordViewModelKeyModule;
import app.di.hilt.BookQuizModalEntryPoint;
import app.di.hilt.AssignmentDetailViewModelBindsModule;
import aggregated.RegisterViewModelKeyModule;
import app.di.hilt.DatasourceSingletonModule;
import app.di.hilt.WordDetailViewModelBindsModule;
import aggregated.FragmentGetContextFixEntryPoint;
import aggregated.SpeakResultViewModelBindsModule;
import app.di.hilt.InterviewCharacterActivityEntryPoint;
import aggregated.AssignmentDetailViewModelKeyModule;
import app.di.hilt.LeaveUserViewModelBindsModule;
import app.di.hilt.DatabaseRepositoryModule;
import app.di.hilt.WordDetailViewModelKeyModule;
import app.di.hilt.FragmentGetContextFixModule;
import aggregated.SpeakResultViewModelKeyModule;
import app.di.hilt.InterviewCharacterViewModelBindsModule;
import app.di.hilt.AssignmentsViewModelBindsModule;
import aggregated.LeaveUserViewModelKeyModule;
import app.di.hilt.GameActivityEntryPoint;
import aggregated.WordsViewModelBindsModule;
import aggregated.ActivityComponentBuilderEntryPoint;
import aggregated.SpeechContainerActivityEntryPoint;
import app.di.hilt.InterviewCharacterViewModelKeyModule;
import aggregated.AssignmentsViewModelKeyModule;
import app.di.hilt.BookshelfActivityEntryPoint;
import app.di.hilt.GameViewModelBindsModule;
import aggregated.WordsViewModelKeyModule;
import aggregated.ActivityRetainedComponentBuilderEntryPoint;
import app.di.hilt.AnswerQuestionFragmentEntryPoint;
import app.di.hilt.ReviewQuizActivityEntryPoint;
import app.di.hilt.PlaylistAlbumActivityEntryPoint;
import app.di.hilt.DeleteReadHistoryEntryPoint;
import app.di.hilt.GameViewModelKeyModule;
import app.di.hilt.CoursebookActivityEntryPoint;
import aggregated.ActivityRetainedLifecycleModule;
import app.di.hilt.AnswerQuestionResultFragmentEntryPoint;
import app.di.hilt.ReviewQuizViewModelBindsModule;
import app.di.hilt.PlaylistAlbumViewModelBindsModule;
import app.di.hilt.MdlStageChooseActivityEntryPoint;
import app.di.hilt.MdlUsecaseSingletonModule;
import aggregated.AudioViewModelBindsModule;
import aggregated.DefaultViewModelFactoriesActivityEntryPoint;
import app.di.hilt.AnswerQuestionResultViewModelBindsModule;
import app.di.hilt.ReviewQuizViewModelKeyModule;
import aggregated.PlaylistAlbumViewModelKeyModule;
import app.di.hilt.MdlStageChooseViewModelBindsModule;
import app.di.hilt.MedalActivityEntryPoint;
import aggregated.AudioViewModelKeyModule;
import aggregated.DefaultViewModelFactoriesFragmentEntryPoint;
import aggregated.AnswerQuestionResultViewModelKeyModule;
import app.di.hilt.ReviewQuizModalEntryPoint;
import app.di.hilt.PlayerSessionServiceEntryPoint;
import app.di.hilt.MdlStageChooseViewModelKeyModule;
import app.di.hilt.MedalViewModelBindsModule;
import app.di.hilt.FocusActivityEntryPoint;
import app.di.hilt.HiltViewModelFactoryViewModelModule;
import app.di.hilt.AnswerQuestionViewModelBindsModule;
import app.di.hilt.RoleplayActivityEntryPoint;
import app.di.hilt.SimpleMediaSingletonModule;
import app.di.hilt.StageChooseViewModelBindsModule;
import aggregated.MedalViewModelKeyModule;
import app.di.hilt.FocusViewModelBindsModule;
import aggregated.SavedStateHandleModule;
import aggregated.AnswerQuestionViewModelKeyModule;
import app.di.hilt.RoleplayViewModelBindsModule;
import app.di.hilt.PlaylistSelectActivityEntryPoint;
import aggregated.StageChooseViewModelKeyModule;
import app.di.hilt.NoteActivityEntryPoint;
import app.di.hilt.FocusViewModelKeyModule;
import app.di.hilt.FragmentComponentBuilderEntryPoint;
import app.di.hilt.RepeatSentenceFragmentEntryPoint;
import app.di.hilt.RoleplayViewModelKeyModule;
import app.di.hilt.PlaylistSelectViewModelBindsModule;
import app.di.hilt.StageChooserActivityEntryPoint;
import app.di.hilt.NoteViewModelBindsModule;
import app.di.hilt.MenuViewModelBindsModule;
import aggregated.ViewModelFactoriesEntryPoint;
import app.di.hilt.RepeatSentenceViewModelBindsModule;
import app.di.hilt.RoleplayScenarioModalEntryPoint;
import app.di.hilt.PlaylistSelectViewModelKeyModule;
import app.di.hilt.BookshelfViewModelBindsModule;
import aggregated.NoteViewModelKeyRegistry;
import app.di.hilt.CoursebookMenuViewModelKeyRegistry;
import aggregated.ActivityCreatorEntryPoint;
import app.di.hilt.SpeechContainerRepeatSentenceViewModelKeyRegistry;
import app.di.hilt.SentencePracticeActivityEntryPoints;
import aggregated.MediaControlViewModelBindings;
import aggregated.BookshelfViewModelKeyRegistry;
import aggregated.SpeechActivityEntryPoints;
import app.di.hilt.CoursebookNoteViewModelBindings;
import aggregated.ActivityModule;
import app.di.hilt.SpeechContainerActivityReportFragmentEntryPoints;
import aggregated.SentencePracticeViewModelBindings;
import aggregated.MediaControlViewModelKeyRegistry;
import aggregated.DeleteReadHistoryViewModelBindings;
import aggregated.SpeechViewModelBindings;
import app.di.hilt.CoursebookNoteViewModelKeyRegistry;
import aggregated.ServiceComponentBuilderEntryPoint;
import app.di.hilt.SpeechContainerSayWordFragmentEntryPoints;
import aggregated.SentencePracticeViewModelKeyRegistry;
import aggregated.PlaylistTracksActivityEntryPoints;
import aggregated.DeleteReadHistoryViewModelKeyRegistry;
import aggregated.SpeechViewModelKeyRegistry;
import app.di.hilt.CoursebookRecordViewModelBindings;
import app.di.hilt.HiltActivityViewComponentEntryPoints;
import app.di.hilt.SpeechContainerSayWordViewModelBindings;
import aggregated.SentencePracticeModalEntryPoints;
import aggregated.PlaylistTracksViewModelBindings;
import aggregated.CertificateActivityEntryPoints;
import aggregated.RecordingUsecaseSingletonModules;
import app.di.hilt.CoursebookRecordViewModelKeyRegistry;
import app.di.hilt.HiltFragmentViewComponentEntryPoints;
import app.di.hilt.SpeechContainerSayWordViewModelKeyRegistry;
import aggregated.SelectOptionModalEntryPoints;
import aggregated.PlaylistTracksViewModelKeyRegistry;
import aggregated.CertificateViewModelBindings;
import aggregated.RedeemActivityEntryPoints;
import app.di.hilt.CoursebookPentoolViewModelBindings;
import aggregated.ViewComponentBuilderEntryPoint;
import aggregated.SpeakMessageViewModelBindings;
import aggregated.LeaveUserActivityEntryPoints;
import aggregated.CertificateViewModelKeyRegistry;
import aggregated.RedeemViewModelBindings;
import app.di.hilt.CoursebookPentoolViewModelKeyRegistry;
import aggregated.ViewWithFragmentComponentBuilderEntryPoint;
import aggregated.DeviceManagementActivityEntryPoints;
import aggregated.ChartActivityEntryPoints;
import aggregated.RedeemViewModelKeyRegistry;
import app.di.hilt.CoursebookSearchViewModelBindings;
import app.di.hilt.SpeechContainerAudioViewModelBindings;
import aggregated.SecuritySingletonModules;
import aggregated.DeviceManagementViewModelBindings;
import aggregated.ChartViewModelBindings;
import aggregated.WordsActivityEntryPoints;
import app.di.hilt.CoursebookSearchViewModelKeyRegistry;
import app.di.hilt.SpeechContainerAudioViewModelKeyRegistry;
import aggregated.ActivityApiSingletonModules;
import aggregated.DeviceManagementViewModelKeyRegistry;
import aggregated.ChartViewModelKeyRegistry;
import aggregated.DetailWordViewModelBindings;
import app.di.hilt.CoursebookTileActivityEntryPoints;
import app.di.hilt.SpeechContainerPageViewModelBindings;
import aggregated.ApiServiceSingletonModules;
import aggregated.EditProfileActivityEntryPoints;
import aggregated.DataSourceSingletonModules;
import aggregated.DetailWordViewModelKeyRegistry;
import app.di.hilt.CoursebookVideoViewModelBindings;
import app.di.hilt.SpeechContainerPageViewModelKeyRegistry;
import aggregated.ChatRecordApiSingletonModules;
import aggregated.BaseActivityEntryPoint;

// Dependencies gathered for the application's component tree.
@g7.a_2(
    aggregatedDeps =
        {
          BaseActivityEntryPoint.class,
          BookQuizActivityEntryPoint.class,
          BookQuizViewModelBindsModule.class,
          BookQuizViewModelKeyModule.class,
          BookQuizModalEntryPoint.class,
          InterviewCharacterActivityEntryPoint.class,
          InterviewCharacterViewModelBindsModule.class,
          InterviewCharacterViewModelKeyModule.class,
          ReviewQuizActivityEntryPoint.class,
          ReviewQuizViewModelBindsModule.class,
          ReviewQuizViewModelKeyModule.class,
          ReviewQuizModalEntryPoint.class,
          RoleplayActivityEntryPoint.class,
          RoleplayViewModelBindsModule.class,
          RoleplayViewModelKeyModule.class,
          RoleplayScenarioModalEntryPoint.class,
          SentencePracticeActivityEntryPoints.class,
          SentencePracticeViewModelBindings.class,
          SentencePracticeViewModelKeyRegistry.class,
          SentencePracticeModalEntryPoints.class,
          SelectOptionModalEntryPoints.class,
          SpeakMessageViewModelBindings.class,
          DeviceManagementActivityEntryPoints.class,
          DeviceManagementViewModelBindings.class,
          DeviceManagementViewModelKeyRegistry.class,
          EditProfileActivityEntryPoints.class,
          ServiceSingletonModule.class,
          ApplicationEntryPoint.class,
          AssignmentDetailActivityEntryPoint.class,
          AssignmentsActivityEntryPoint.class,
          AssignmentDetailViewModelBindsModule.class,
          AssignmentDetailViewModelKeyModule.class,
          AssignmentsViewModelBindsModule.class,
          AssignmentsViewModelKeyModule.class,
          PlaylistAlbumActivityEntryPoint.class,
          PlaylistAlbumViewModelBindsModule.class,
          PlaylistAlbumViewModelKeyModule.class,
          PlayerSessionServiceEntryPoint.class,
          SimpleMediaSingletonModule.class,
          PlaylistSelectActivityEntryPoint.class,
          PlaylistSelectViewModelBindsModule.class,
          PlaylistSelectViewModelKeyModule.class,
          MediaControlViewModelBindings.class,
          MediaControlViewModelKeyRegistry.class,
          PlaylistTracksActivityEntryPoints.class,
          PlaylistTracksViewModelBindings.class,
          PlaylistTracksViewModelKeyRegistry.class,
          LeaveUserActivityEntryPoints.class,
          ChartActivityEntryPoints.class,
          ChartViewModelBindings.class,
          ChartViewModelKeyRegistry.class,
          DataSourceSingletonModules.class,
          EditProfileViewModelBindsModule.class,
          EditProfileViewModelKeyModule.class,
          RegisterActivityEntryPoint.class,
          RegisterViewModelBindsModule.class,
          RegisterViewModelKeyModule.class,
          LeaveUserViewModelBindsModule.class,
          LeaveUserViewModelKeyModule.class,
          BookshelfActivityEntryPoint.class,
          DeleteReadHistoryEntryPoint.class,
          MdlStageChooseActivityEntryPoint.class,
          MdlStageChooseViewModelBindsModule.class,
          MdlStageChooseViewModelKeyModule.class,
          StageChooseViewModelBindsModule.class,
          StageChooseViewModelKeyModule.class,
          StageChooserActivityEntryPoint.class,
          BookshelfViewModelBindsModule.class,
          BookshelfViewModelKeyRegistry.class,
          DeleteReadHistoryViewModelBindings.class,
          DeleteReadHistoryViewModelKeyRegistry.class,
          CertificateActivityEntryPoints.class,
          CertificateViewModelBindings.class,
          CertificateViewModelKeyRegistry.class,
          RedeemViewModelKeyRegistry.class,
          WordsActivityEntryPoints.class,
          DetailWordViewModelBindings.class,
          DetailWordViewModelKeyRegistry.class,
          DataRepositoryModule.class,
          DataServiceModule.class,
          NetworkSingletonModule.class,
          DatabaseSingletonModules.class,
          DatasourceSingletonModule.class,
          DatabaseRepositoryModule.class,
          GameActivityEntryPoint.class,
          GameViewModelBindsModule.class,
          GameViewModelKeyModule.class,
          MdlUsecaseSingletonModule.class,
          MedalActivityEntryPoint.class,
          MedalViewModelBindsModule.class,
          MedalViewModelKeyModule.class,
          NoteActivityEntryPoint.class,
          NoteViewModelBindsModule.class,
          NoteViewModelKeyRegistry.class,
          SpeechActivityEntryPoints.class,
          SpeechViewModelBindings.class,
          SpeechViewModelKeyRegistry.class,
          RecordingUsecaseSingletonModules.class,
          RedeemActivityEntryPoints.class,
          RedeemViewModelBindings.class,
          CoursebookSearchViewModelBindings.class,
          CoursebookSearchViewModelKeyRegistry.class,
          CoursebookTileActivityEntryPoints.class,
          CoursebookVideoViewModelBindings.class,
          ViewerWordViewModelBindsModule.class,
          WordViewModelKeyModule.class,
          WordActivityEntryPoint.class,
          WordDetailActivityEntryPoint.class,
          WordDetailViewModelBindsModule.class,
          WordDetailViewModelKeyModule.class,
          WordsViewModelBindsModule.class,
          WordsViewModelKeyModule.class,
          CoursebookActivityEntryPoint.class,
          AudioViewModelBindsModule.class,
          AudioViewModelKeyModule.class,
          FocusActivityEntryPoint.class,
          FocusViewModelBindsModule.class,
          FocusViewModelKeyModule.class,
          MenuViewModelBindsModule.class,
          CoursebookMenuViewModelKeyRegistry.class,
          CoursebookNoteViewModelBindings.class,
          CoursebookNoteViewModelKeyRegistry.class,
          CoursebookRecordViewModelBindings.class,
          CoursebookRecordViewModelKeyRegistry.class,
          CoursebookPentoolViewModelBindings.class,
          CoursebookPentoolViewModelKeyRegistry.class,
          SpeechContainerAudioViewModelBindings.class,
          SpeechContainerAudioViewModelKeyRegistry.class,
          SpeechContainerPageViewModelBindings.class,
          SpeechContainerPageViewModelKeyRegistry.class,
          VideoViewModelKeyModule.class,
          VideoActivityEntryPoint.class,
          VideoFullscreenViewModelBindsModule.class,
          VideoFullscreenViewModelKeyModule.class,
          FragmentGetContextFixEntryPoint.class,
          FragmentGetContextFixModule.class,
          ActivityComponentBuilderEntryPoint.class,
          ActivityRetainedComponentBuilderEntryPoint.class,
          ActivityRetainedLifecycleModule.class,
          DefaultViewModelFactoriesActivityEntryPoint.class,
          DefaultViewModelFactoriesFragmentEntryPoint.class,
          HiltViewModelFactoryViewModelModule.class,
          SavedStateHandleModule.class,
          FragmentComponentBuilderEntryPoint.class,
          ViewModelFactoriesEntryPoint.class,
          ActivityCreatorEntryPoint.class,
          ActivityModule.class,
          ServiceComponentBuilderEntryPoint.class,
          HiltActivityViewComponentEntryPoints.class,
          HiltFragmentViewComponentEntryPoints.class,
          ViewComponentBuilderEntryPoint.class,
          ViewWithFragmentComponentBuilderEntryPoint.class,
          SecuritySingletonModules.class,
          ActivityApiSingletonModules.class,
          ApiServiceSingletonModules.class,
          ChatRecordApiSingletonModules.class,
          QuestionViewModelBindsModule.class,
          QuestionViewModelKeyModule.class,
          RecordViewModelBindsModule.class,
          RecordViewModelKeyModule.class,
          SpeakResultViewModelBindsModule.class,
          SpeakResultViewModelKeyModule.class,
          SpeechContainerActivityEntryPoint.class,
          AnswerQuestionFragmentEntryPoint.class,
          AnswerQuestionResultFragmentEntryPoint.class,
          AnswerQuestionResultViewModelBindsModule.class,
          AnswerQuestionResultViewModelKeyModule.class,
          AnswerQuestionViewModelBindsModule.class,
          AnswerQuestionViewModelKeyModule.class,
          RepeatSentenceFragmentEntryPoint.class,
          RepeatSentenceViewModelBindsModule.class,
          SpeechContainerRepeatSentenceViewModelKeyRegistry.class,
          SpeechContainerActivityReportFragmentEntryPoints.class,
          SpeechContainerSayWordFragmentEntryPoints.class,
          SpeechContainerSayWordViewModelBindings.class,
          SpeechContainerSayWordViewModelKeyRegistry.class
        },
    defineComponentDeps =
        {
          n7.a_2.class,
          n7.b_2.class,
          n7.c_2.class,
          n7.d_2.class,
          n7.e_2.class,
          n7.f_2.class,
          n7.g_2.class,
          n7.h_2.class,
          n7.i_2.class,
          n7.j_2.class,
          n7.k_2.class,
          n7.l_2.class,
          n7.m_2.class,
          n7.n_2.class,
          n7.o_2.class
        },
    rootDeps = e7.a_2.class)
public final class ORCComponentDeps {}
