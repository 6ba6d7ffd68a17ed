package com.fenvalio;

import com.jallelin.activity.book_quiz.BookQuizViewModelModule;
import com.jallelin.activity.interview.InterviewCharacterViewModelHiltModules;
import com.jallelin.activity.sentence_practice.SentencePracticeViewModelModule;
import com.fenvalio.audiobook.track.PlaylistTracksViewModelModule;
import com.fenvalio.auth.LeaveUserActivityComponent;
import com.taldaro.coursebook.menu.MenuViewModelModule;
import com.taldaro.coursebook.pentool.PentoolViewModelModule;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import spindle.speech.container.ui.SpeechActivityComponent;

// Component hierarchy of the application and the modules that create its subcomponents.
public final class ComponentDefinitions {

  /**
   * Holder for the nested component types only; the private constructor keeps it from being
   * instantiated.
   */
  private ComponentDefinitions() {
  }

  /**
   * Root of the tree. Every app-wide binding enters through this module list, and a module dropped
   * from it removes its bindings for all descendants as well. ActivitySubcomponentModule and
   * AudioPlayerSubcomponentModule here make ActivityComponent and AudioPlayerComponent direct
   * children of this root. Implementing ORCApplicationComponent puts injectApplication on this
   * component; Hilt_ORCApplication.onCreate() calls that method after casting its component.
   */
  @p6.d_2(
      modules = {
          com.jallelin.service.ActivityApiModule.class,
          com.jallelin.service.ApiServiceModule.class,
          dagger.hilt.android.internal.modules.c_2.class,
          com.jallelin.service.ChatRecordApiModule.class,
          app.di.DatabaseModule.class,
          datasource.LocalDataSourceModule.class,
          datasource.RemoteDataSourceModule.class,
          dagger.hilt.android.flags.b_2.class,
          com.jallelin.security.SecurityModule.class,
          com.fenvalio.mdl.MdlUsecaseModule.class,
          com.fenvalio.data.di.network.NetworkModule.class,
          ActivitySubcomponentModule.class,
          AudioPlayerSubcomponentModule.class,
          database.DaoModule.class,
          datasource.DataSourceRepositoryModule.class,
          com.jallelin.service.ServiceModule.class,
          app.di.RepositoryModule.class,
          com.fenvalio.audiobook.player.di.SimpleMediaModule.class,
          com.fenvalio.recording.usecase.RecordingUsecaseModule.class
      })
  @u7.f_2
  public static abstract class AppSingletonComponent
      implements ORCApplicationComponent, dagger.hilt.android.flags.a_2.b_2,
      dagger.hilt.android.internal.managers.h_2, dagger.hilt.android.internal.managers.k_2.a_2,
      b7.a_2, c7.b_2 {

  }

  /**
   * Created from ActivityComponent through ApplicationSubcomponentModule. It is the parent of
   * FragmentComponent and ViewComponent through the two subcomponent modules it lists. Each
   * injector interface it implements adds its methods to this component, so any type those methods
   * inject must find its bindings here or in an ancestor.
   */
  @p6.k_2(
      modules = {
          dagger.hilt.android.internal.modules.f_2.class,
          dagger.hilt.android.internal.lifecycle.e_2.class,
          FragmentSubcomponentModule.class,
          ViewSubcomponentModule.class
      })
  @z6.b_2
  public static abstract class ApplicationComponent
      implements
      com.jallelin.activity.book_quiz.BookQuizActivityInjector,
      com.jallelin.activity.interview.InterviewActivityInjector,
      com.jallelin.activity.review_quiz.ReviewQuizActivityInjector,
      com.jallelin.activity.roleplay.RoleplayActivityInjector,
      com.jallelin.activity.sentence_practice.SentencePracticeActivityInjector,
      com.fenvalio.assignment.AssignmentDetailActivityInjector,
      com.fenvalio.assignment.AssignmentsActivityInjector,
      com.fenvalio.audiobook.album.PlaylistAlbumActivityInjector,
      com.fenvalio.audiobook.select.PlaylistSelectActivityInjector,
      com.fenvalio.audiobook.track.PlaylistTracksActivityInjector,
      LeaveUserActivityComponent,
      com.fenvalio.auth.devices.DeviceManagementActivityInjector,
      com.fenvalio.auth.edit_profile.EditProfileActivityInjector,
      com.fenvalio.auth.register.RegisterActivityInjector,
      com.fenvalio.bookshelf.BookshelfActivityInjector,
      com.fenvalio.bookshelf.view.DeleteReadHistoryActivityInjector,
      com.fenvalio.bookshelf.view.model.MdlStageChooseActivityInjector,
      com.fenvalio.bookshelf.view.chooser.StageChooserActivityInjector,
      com.fenvalio.certificate.CertificateActivityInjector,
      com.fenvalio.charts.ChartActivityInjector,
      com.fenvalio.game.GameActivityInjector,
      com.fenvalio.medal.MedalActivityInjector,
      com.fenvalio.note.view.NoteActivityInjector,
      com.fenvalio.recording.RecordingActivityInjector,
      com.fenvalio.redeem.RedeemActivityInjector,
      com.fenvalio.viewer.word.WordViewerActivityInjector,
      com.fenvalio.words.WordsActivityInjector,
      com.fenvalio.words.WordDetailActivityInjector,
      com.taldaro.coursebook.CoursebookActivityInjector,
      com.taldaro.coursebook.focus.FocusActivityInjector,
      com.taldaro.coursebook.tile.TileActivityInjector,
      com.taldaro.coursebook.video.fullscreen.VideoFullscreenActivityInjector,
      r6.a_2,
      dagger.hilt.android.internal.lifecycle.a_2.a_3,
      dagger.hilt.android.internal.lifecycle.f_2,
      dagger.hilt.android.internal.managers.g_2.a_2,
      ViewComponentManager.a_2,
      c7.b_2,
      SpeechActivityComponent {

    // ApplicationSubcomponentModule hands this builder out as t6.a_2, so it has to keep extending
    // that interface.
    @p6.k_2.a_2
    interface ApplicationComponentBuilder extends t6.a_2 {

    }
  }

  /**
   * Holds the view-model key modules; ViewModelComponent holds the matching binding modules under
   * the same view-model names. Keep the two lists in step: adding or removing a view model means
   * editing both. ApplicationSubcomponentModule and ViewModelSubcomponentModule in this list make
   * ApplicationComponent and ViewModelComponent children of this component.
   */
  @p6.k_2(
      modules = {
          spindle.speech.container.ui.answer_question.AnswerQuestionResultViewModelHiltModule.AnswerQuestionResultViewModelKeyModule.class,
          spindle.speech.container.ui.answer_question.AnswerQuestionViewModelHiltModule.AnswerQuestionViewModelKeyModule.class,
          com.fenvalio.assignment.viewmodel.AssignmentDetailViewModelModule.AssignmentDetailViewModelKeyModule.class,
          com.fenvalio.assignment.viewmodel.AssignmentsViewModelModule.AssignmentsViewModelKeyModule.class,
          com.taldaro.coursebook.audio.AudioViewModelHiltModule.ViewModelKeyModule.class,
          spindle.speech.container.ui.SpeechAudioViewModelHiltModule.ViewModelKeyModule.class,
          BookQuizViewModelModule.ViewModelKeyModule.class,
          com.fenvalio.bookshelf.viewmodel.BookshelfViewModelModule.BookshelfViewModelKeyModule.class,
          com.fenvalio.certificate.CertificateViewModelModule.CertificateViewModelClassName.class,
          com.fenvalio.charts.ChartViewModelModule.ChartViewModelClassName.class,
          com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModelModule.DeleteReadHistoryViewModelKeyModule.class,
          com.fenvalio.viewer.word.viewmodel.DetailWordViewModelModule.DetailWordViewModelKey.class,
          com.fenvalio.auth.devices.viewmodel.DeviceManagementViewModelHiltModule.DeviceManagementViewModelKeyModule.class,
          com.fenvalio.auth.edit_profile.EditProfileViewModelHiltModule.EditProfileViewModelKeyModule.class,
          com.taldaro.coursebook.focus.FocusViewModelModule.FocusViewModelKeyHolder.class,
          com.fenvalio.game.GameViewModelModule.GameViewModelClassModule.class,
          dagger.hilt.android.internal.managers.j_2.class,
          InterviewCharacterViewModelHiltModules.KeyModule.class,
          com.fenvalio.auth.viewmodel.LeaveUserViewModelHiltModule.LeaveUserViewModelKeyModule.class,
          com.fenvalio.bookshelf.view.model.MDLStageChooseViewModelModule.ViewModelKeyModule.class,
          com.fenvalio.medal.MedalViewModelModule.MedalViewModelKeyModule.class,
          com.fenvalio.audiobook.track.MediaControlViewModelModule.MediaControlViewModelKeyModule.class,
          MenuViewModelModule.MenuViewModelKeyHolder.class,
          com.fenvalio.note.viewmodel.NoteViewModelModule.NoteViewModelKeyModule.class,
          com.taldaro.coursebook.note.CoursebookNoteViewModelModule.KeyModule.class,
          ApplicationSubcomponentModule.class,
          ViewModelSubcomponentModule.class,
          spindle.speech.container.ui.PageViewModelHiltModule.PageViewModelKeyModule.class,
          PentoolViewModelModule.PentoolViewModelKeyModule.class,
          com.fenvalio.audiobook.album.PlaylistAlbumViewModelModule.PlaylistAlbumViewModelKeyModule.class,
          com.fenvalio.audiobook.select.PlaylistSelectViewModelModule.PlaylistViewModelKeyModule.class,
          PlaylistTracksViewModelModule.PlaylistTracksViewModelKeyModule.class,
          spindle.speech.container.ui.QuestionViewModelHiltModule.QuestionViewModelKeyModule.class,
          spindle.speech.container.ui.RecordViewModelHiltModule.RecordViewModelKeyModule.class,
          spindle.speech.container.ui.RecordingViewModelHiltModule.KeyModule.class,
          com.fenvalio.redeem.RedeemViewModelModule.KeyModule.class,
          com.fenvalio.auth.register.RegisterViewModelHiltModule.RegisterViewModelKeyModule.class,
          spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModelHiltModule.RepeatSentenceViewModelKeyModule.class,
          com.jallelin.activity.review_quiz.ReviewQuizViewModelHiltModules.KeyModule.class,
          com.jallelin.activity.roleplay.RoleplayViewModelHiltModules.ViewModelKeyModule.class,
          spindle.speech.container.ui.say_word.SayWordViewModelModule.ViewModelClassKeyModule.class,
          com.taldaro.coursebook.search.SearchViewModelModule.SearchViewModelKeyModule.class,
          SentencePracticeViewModelModule.ViewModelKeyModule.class,
          com.jallelin.modal.SpeakMessageViewModelHiltModule.ViewModelClassKeyModule.class,
          spindle.speech.container.ui.SpeakResultViewModelHiltModule.SpeakResultViewModelKeyModule.class,
          com.fenvalio.recording.SpeechViewModelModule.SpeechViewModelKeyModule.class,
          com.fenvalio.bookshelf.view.chooser.StageChooseViewModelModule.StageChooseViewModelKeyModule.class,
          com.taldaro.coursebook.video.fullscreen.VideoFullscreenModule.ViewModelKeyModule.class,
          com.taldaro.coursebook.video.VideoViewModelModule.VideoViewModelKeyModule.class,
          com.fenvalio.words.viewmodel.WordDetailViewModelModule.WordDetailViewModelKey.class,
          com.fenvalio.viewer.word.viewmodel.WordViewModelModule.WordViewModelKey.class,
          com.fenvalio.words.viewmodel.WordsViewModelModule.WordsViewModelKey.class
      })
  @z6.a_2
  public static abstract class ActivityComponent
      implements
      r6.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
      dagger.hilt.android.internal.managers.i_2, c7.b_2 {

    // ActivitySubcomponentModule returns this builder as t6.b_2, so changing its supertype breaks
    // that method's signature.
    @p6.k_2.a_2
    interface ActivityComponentBuilder extends t6.b_2 {

    }
  }

  /**
   * Child of ApplicationComponent through FragmentSubcomponentModule. Its only module is
   * ServiceSubcomponentModule, which makes ServiceComponent a child of this component. The modal
   * and speech-container interfaces it implements add their methods here.
   */
  @p6.k_2(modules = ServiceSubcomponentModule.class)
  @z6.c_2
  public static abstract class FragmentComponent
      implements
      com.jallelin.activity.book_quiz.modal.BookQuizModalFragmentInjector,
      com.jallelin.activity.review_quiz.modal.ReviewQuizFragmentInjector,
      com.jallelin.activity.roleplay.modal.RoleplayFragmentInjector,
      com.jallelin.activity.sentence_practice.modal.SentencePracticeModalComponent,
      com.jallelin.modal.ModalFragmentInjector,
      r6.c_2,
      dagger.hilt.android.internal.lifecycle.a_2.c_2,
      ViewComponentManager.b_2,
      c7.b_2,
      spindle.speech.container.ui.answer_question.AnswerQuestionFragmentComponent,
      spindle.speech.container.ui.answer_question.AnswerQuestionResultFragmentComponent,
      spindle.speech.container.ui.repeat_sentence.RepeatSentenceFragmentComponent,
      spindle.speech.container.ui.report.ActivityReportInjector,
      spindle.speech.container.ui.say_word.SayWordFragmentInjector {

    /**
     * FragmentSubcomponentModule returns this builder as t6.c_2, so that supertype must stay.
     */
    @p6.k_2.a_2
    interface FragmentComponentBuilder extends t6.c_2 {

    }
  }

  /**
   * Lists no modules, so every module binding it resolves comes from an ancestor. It is created
   * from ApplicationComponent through ViewSubcomponentModule.
   */
  @p6.k_2
  @z6.f_2
  public static abstract class ViewComponent
      implements r6.e_2, c7.b_2 {

    /**
     * ViewSubcomponentModule returns this builder as t6.e_2.
     */
    @p6.k_2.a_2
    interface ViewComponentBuilder extends t6.e_2 {

    }
  }

  /**
   * Binding modules paired with the key modules in ActivityComponent's list, one per view model. A
   * view model added or removed here needs the same change to its key module there. Created from
   * ActivityComponent through ViewModelSubcomponentModule.
   */
  @p6.k_2(
      modules = {
          spindle.speech.container.ui.answer_question.AnswerQuestionResultViewModelHiltModule.AnswerQuestionResultViewModelBindingModule.class,
          spindle.speech.container.ui.answer_question.AnswerQuestionViewModelHiltModule.AnswerQuestionViewModelBindingModule.class,
          com.fenvalio.assignment.viewmodel.AssignmentDetailViewModelModule.AssignmentDetailViewModelBindingModule.class,
          com.fenvalio.assignment.viewmodel.AssignmentsViewModelModule.AssignmentsViewModelBindingModule.class,
          com.taldaro.coursebook.audio.AudioViewModelHiltModule.ViewModelBindingModule.class,
          spindle.speech.container.ui.SpeechAudioViewModelHiltModule.ViewModelBindingModule.class,
          BookQuizViewModelModule.ViewModelBindingModule.class,
          com.fenvalio.bookshelf.viewmodel.BookshelfViewModelModule.BookshelfViewModelBinding.class,
          com.fenvalio.certificate.CertificateViewModelModule.CertificateViewModelBinds.class,
          com.fenvalio.charts.ChartViewModelModule.ChartViewModelBinds.class,
          com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModelModule.DeleteReadHistoryViewModelBinding.class,
          com.fenvalio.viewer.word.viewmodel.DetailWordViewModelModule.DetailWordViewModelBinds.class,
          com.fenvalio.auth.devices.viewmodel.DeviceManagementViewModelHiltModule.DeviceManagementViewModelBinding.class,
          com.fenvalio.auth.edit_profile.EditProfileViewModelHiltModule.EditProfileViewModelBinding.class,
          com.taldaro.coursebook.focus.FocusViewModelModule.FocusViewModelBinds.class,
          com.fenvalio.game.GameViewModelModule.GameViewModelBindingModule.class,
          dagger.hilt.android.internal.lifecycle.g_2.class,
          InterviewCharacterViewModelHiltModules.BindsModule.class,
          com.fenvalio.auth.viewmodel.LeaveUserViewModelHiltModule.LeaveUserViewModelBinding.class,
          com.fenvalio.bookshelf.view.model.MDLStageChooseViewModelModule.ViewModelBindingModule.class,
          com.fenvalio.medal.MedalViewModelModule.MedalViewModelBinds.class,
          com.fenvalio.audiobook.track.MediaControlViewModelModule.MediaControlViewModelBindsModule.class,
          MenuViewModelModule.MenuViewModelBinds.class,
          com.fenvalio.note.viewmodel.NoteViewModelModule.NoteViewModelBinds.class,
          com.taldaro.coursebook.note.CoursebookNoteViewModelModule.BindsModule.class,
          spindle.speech.container.ui.PageViewModelHiltModule.PageViewModelBindsModule.class,
          PentoolViewModelModule.PentoolViewModelBindings.class,
          com.fenvalio.audiobook.album.PlaylistAlbumViewModelModule.PlaylistAlbumViewModelBindingModule.class,
          com.fenvalio.audiobook.select.PlaylistSelectViewModelModule.PlaylistSelectViewModelBinding.class,
          PlaylistTracksViewModelModule.PlaylistTracksViewModelBindsModule.class,
          spindle.speech.container.ui.QuestionViewModelHiltModule.QuestionViewModelBindsModule.class,
          spindle.speech.container.ui.RecordViewModelHiltModule.RecordViewModelBindsModule.class,
          spindle.speech.container.ui.RecordingViewModelHiltModule.BindsModule.class,
          com.fenvalio.redeem.RedeemViewModelModule.BindsModule.class,
          com.fenvalio.auth.register.RegisterViewModelHiltModule.RegisterViewModelBinding.class,
          spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModelHiltModule.RepeatSentenceViewModelBindingModule.class,
          com.jallelin.activity.review_quiz.ReviewQuizViewModelHiltModules.BindsModule.class,
          com.jallelin.activity.roleplay.RoleplayViewModelHiltModules.ViewModelBindsModule.class,
          spindle.speech.container.ui.say_word.SayWordViewModelModule.ViewModelBindingModule.class,
          com.taldaro.coursebook.search.SearchViewModelModule.SearchViewModelBindings.class,
          SentencePracticeViewModelModule.ViewModelBindingModule.class,
          com.jallelin.modal.SpeakMessageViewModelHiltModule.ViewModelBindingModule.class,
          spindle.speech.container.ui.SpeakResultViewModelHiltModule.SpeakResultViewModelBindsModule.class,
          com.fenvalio.recording.SpeechViewModelModule.SpeechViewModelBinds.class,
          com.fenvalio.bookshelf.view.chooser.StageChooseViewModelModule.StageChooseViewModelBinding.class,
          com.taldaro.coursebook.video.fullscreen.VideoFullscreenModule.ViewModelBindingModule.class,
          com.taldaro.coursebook.video.VideoViewModelModule.VideoViewModelBindings.class,
          com.fenvalio.words.viewmodel.WordDetailViewModelModule.WordDetailViewModelBinds.class,
          com.fenvalio.viewer.word.viewmodel.WordViewModelModule.WordViewModelBinds.class,
          com.fenvalio.words.viewmodel.WordsViewModelModule.WordsViewModelBinds.class
      })
  @z6.e_2
  public static abstract class ViewModelComponent
      implements r6.f_2, dagger.hilt.android.internal.lifecycle.c_2.c_3, c7.b_2 {

    // ViewModelSubcomponentModule returns this builder as t6.f_2.
    @p6.k_2.a_2
    interface ViewModelComponentBuilder extends t6.f_2 {

    }
  }

  /**
   * Child of FragmentComponent through ServiceSubcomponentModule. It lists no modules, so its
   * module bindings all come from ancestors.
   */
  @p6.k_2
  @z6.f_2
  public static abstract class ServiceComponent
      implements r6.g_2, c7.b_2 {

    /**
     * ServiceSubcomponentModule returns this builder as t6.g_2.
     */
    @p6.k_2.a_2
    interface ServiceComponentBuilder extends t6.g_2 {

    }
  }

  /**
   * Direct child of AppSingletonComponent through AudioPlayerSubcomponentModule, outside the
   * activity branch. Injections through PlayerSessionServiceComponent therefore see only
   * root-level module bindings.
   */
  @p6.k_2
  @z6.d_2
  public static abstract class AudioPlayerComponent
      implements
      com.fenvalio.audiobook.player.PlayerSessionServiceComponent, r6.d_2, c7.b_2 {

    /**
     * AudioPlayerSubcomponentModule returns this builder as t6.d_2.
     */
    @p6.k_2.a_2
    interface AudioPlayerComponentBuilder extends t6.d_2 {

    }
  }

  /**
   * Listed only in ActivityComponent's modules, which is what makes ApplicationComponent a child
   * of ActivityComponent. Moving it to another component's list moves ApplicationComponent's whole
   * branch with it.
   */
  @p6.h_2(
      subcomponents = {
          ApplicationComponent.class
      })
  @l7.b_2
  interface ApplicationSubcomponentModule {

    @p6.a_2
    t6.a_2 buildApplicationComponent(ApplicationComponent.ApplicationComponentBuilder builder);
  }

  /**
   * Listed in AppSingletonComponent's modules, so ActivityComponent hangs directly off the root.
   */
  @p6.h_2(
      subcomponents = {
          ActivityComponent.class
      })
  @l7.b_2
  interface ActivitySubcomponentModule {

    @p6.a_2
    t6.b_2 buildActivityComponent(ActivityComponent.ActivityComponentBuilder builder);
  }

  /**
   * Listed in ApplicationComponent's modules, so FragmentComponent is created from there.
   */
  @p6.h_2(
      subcomponents = {
          FragmentComponent.class
      })
  @l7.b_2
  interface FragmentSubcomponentModule {

    @p6.a_2
    t6.c_2 buildFragmentComponent(FragmentComponent.FragmentComponentBuilder builder);
  }

  /**
   * Listed in ApplicationComponent's modules, so ViewComponent is created from there.
   */
  @p6.h_2(
      subcomponents = {
          ViewComponent.class
      })
  @l7.b_2
  interface ViewSubcomponentModule {

    @p6.a_2
    t6.e_2 buildViewComponent(ViewComponent.ViewComponentBuilder builder);
  }

  /**
   * Listed in ActivityComponent's modules, so ViewModelComponent is created from there.
   */
  @p6.h_2(
      subcomponents = {
          ViewModelComponent.class
      })
  @l7.b_2
  interface ViewModelSubcomponentModule {

    @p6.a_2
    t6.f_2 buildViewModelComponent(ViewModelComponent.ViewModelComponentBuilder builder);
  }

  /**
   * Listed in FragmentComponent's modules, so ServiceComponent is created from there.
   */
  @p6.h_2(
      subcomponents = {
          ServiceComponent.class
      })
  @l7.b_2
  interface ServiceSubcomponentModule {

    @p6.a_2
    t6.g_2 buildServiceComponent(ServiceComponent.ServiceComponentBuilder builder);
  }

  /**
   * Listed in AppSingletonComponent's modules, so AudioPlayerComponent is created from the root.
   */
  @p6.h_2(
      subcomponents = {
          AudioPlayerComponent.class
      })
  @l7.b_2
  interface AudioPlayerSubcomponentModule {

    @p6.a_2
    t6.d_2 buildAudioPlayerComponent(AudioPlayerComponent.AudioPlayerComponentBuilder builder);
  }
}
