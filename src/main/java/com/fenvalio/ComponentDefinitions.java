/*
 * Declares the dependency-injection tree as Dagger components: one root component in singleton
 * scope, and beneath it a chain of subcomponents for activity-retained, activity, view-model,
 * fragment, view, view-with-fragment and service lifetimes. Each parent reaches a child through a
 * module interface that lists the child under subcomponents and binds the child's own builder to
 * the matching Hilt builder interface. The parent then hands that builder to Hilt's component
 * managers through the builder entry point it implements. Dagger must generate, in each component,
 * the methods declared by every injector and entry-point interface in that component's implements
 * list.
 */
package com.fenvalio;

import com.jallelin.activity.book_quiz.BookQuizViewModelModule;
import com.jallelin.activity.interview.InterviewCharacterViewModelHiltModules;
import com.jallelin.activity.sentence_practice.SentencePracticeViewModelModule;
import com.fenvalio.audiobook.track.PlaylistTracksViewModelModule;
import com.fenvalio.auth.LeaveUserActivityComponent;
import com.taldaro.coursebook.menu.MenuViewModelModule;
import com.taldaro.coursebook.pentool.PentoolViewModelModule;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import spindle.speech.container.ui.SpindleSpeechActivityComponent;

// Component hierarchy of the application and the modules that create its subcomponents.
public final class ComponentDefinitions {

  /**
   * Only the nested component and module types are used, and the private constructor stops anyone
   * from creating an instance of the holder class itself.
   */
  private ComponentDefinitions() {
  }

  @dagger.Component(
      modules = {
          com.jallelin.service.ActivityApiModule.class,
          com.jallelin.service.ApiServiceModule.class,
          dagger.hilt.android.internal.modules.ApplicationContextModule.class,
          com.jallelin.service.ChatRecordApiModule.class,
          app.di.DatabaseModule.class,
          app.di.DataSourceModule.class,
          app.di.factories.DeviceModule.class,
          dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          com.jallelin.security.SecurityModule.class,
          com.fenvalio.mdl.SpeechMetricBindingModule.class,
          com.fenvalio.data.di.network.NetworkModule.class,
          ActivitySubcomponentModule.class,
          AudioPlayerSubcomponentModule.class,
          app.di.factories.NetworkModule.class,
          app.di.factories.DomainModule.class,
          com.jallelin.service.ServiceModule.class,
          app.di.RepositoryModule.class,
          com.fenvalio.audiobook.player.di.PlayerModule.class,
          com.fenvalio.recording.usecase.UsecaseBindingModule.class
      })
  @javax.inject.Singleton
  public static abstract class AppSingletonComponent
      implements ORCApplicationComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {

  }

  @dagger.Subcomponent(
      modules = {
          dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentSubcomponentModule.class,
          ViewSubcomponentModule.class
      })
  @dagger.hilt.android.scopes.ActivityScoped
  public static abstract class ApplicationComponent
      implements
      com.jallelin.activity.book_quiz.BookQuizActivityInjector,
      com.jallelin.activity.interview.InterviewCharacterActivityInjector,
      com.jallelin.activity.review_quiz.ReviewQuizActivityInjector,
      com.jallelin.activity.roleplay.RoleplayActivityInjector,
      com.jallelin.activity.sentence_practice.SentencePracticeActivityComponent,
      com.fenvalio.assignment.AssignmentDetailActivityInjector,
      com.fenvalio.assignment.AssignmentsActivityInjector,
      com.fenvalio.audiobook.album.PlaylistAlbumActivityInjector,
      com.fenvalio.audiobook.select.PlaylistSelectActivityComponent,
      com.fenvalio.audiobook.track.PlaylistTracksActivityComponent,
      LeaveUserActivityComponent,
      com.fenvalio.auth.devices.DeviceManagementActivityComponent,
      com.fenvalio.auth.edit_profile.EditProfileActivityComponent,
      com.fenvalio.auth.register.RegisterActivityComponent,
      com.fenvalio.bookshelf.BookshelfActivitySubcomponent,
      com.fenvalio.bookshelf.view.DeleteReadHistorySubcomponent,
      com.fenvalio.bookshelf.view.model.MDLStageChooseActivitySubcomponent,
      com.fenvalio.bookshelf.view.chooser.StageChooserActivityComponent,
      com.fenvalio.certificate.CertificateComponent,
      com.fenvalio.charts.ChartComponent,
      com.fenvalio.game.GameActivityInjector,
      com.fenvalio.attendance.AttendanceActivity_GeneratedInjector,
      com.fenvalio.medal.MedalActivity_GeneratedInjector,
      com.fenvalio.note.view.NoteActivity_GeneratedInjector,
      com.fenvalio.recording.SpeechActivity_GeneratedInjector,
      com.fenvalio.redeem.RedeemActivity_GeneratedInjector,
      com.fenvalio.viewer.word.WordActivityGeneratedInjector,
      com.fenvalio.words.WordActivityInjector,
      com.fenvalio.words.WordDetailActivityInjector,
      com.taldaro.coursebook.CoursebookComponent,
      com.taldaro.coursebook.focus.FocusActivityInjector,
      com.taldaro.coursebook.tile.TileActivityComponent,
      com.taldaro.coursebook.video.fullscreen.VideoActivityComponent,
      dagger.hilt.android.components.ActivityComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent,
      SpindleSpeechActivityComponent {

    // ApplicationSubcomponentModule hands this builder out as dagger.hilt.android.internal.builders.ActivityComponentBuilder, so it has to keep extending
    // that interface.
    @dagger.Subcomponent.Builder
    interface ApplicationComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    }
  }

  @dagger.Subcomponent(
      modules = {
          spindle.speech.container.ui.answer_question.AnswerQuestionResultViewModelHiltModule.AnswerQuestionResultViewModelKeyModule.class,
          spindle.speech.container.ui.answer_question.AnswerQuestionViewModelHiltModule.AnswerQuestionViewModelKeyModule.class,
          com.fenvalio.assignment.viewmodel.AssignmentDetailViewModelModule.AssignmentDetailViewModelKeyModule.class,
          com.fenvalio.assignment.viewmodel.AssignmentsViewModelModule.AssignmentsViewModelKeyModule.class,
          com.taldaro.coursebook.audio.AudioViewModelHiltModule.ViewModelKeyModule.class,
          spindle.speech.container.ui.AudioViewModelHiltModule.AudioViewModelKeyModule.class,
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
          dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InterviewCharacterViewModelHiltModules.KeyModule.class,
          com.fenvalio.auth.viewmodel.LeaveUserViewModelHiltModule.LeaveUserViewModelKeyModule.class,
          com.fenvalio.bookshelf.view.model.MDLStageChooseViewModelModule.ViewModelKeyModule.class,
          com.fenvalio.medal.MedalViewModelModule.MedalViewModelKeyModule.class,
          com.fenvalio.audiobook.track.MediaControlViewModelModule.MediaControlViewModelKeyModule.class,
          MenuViewModelModule.MenuViewModelKeyHolder.class,
          com.fenvalio.note.viewmodel.NoteViewModelModule.NoteViewModelKeyModule.class,
          com.taldaro.coursebook.note.NoteViewModelModule.NoteViewModelKeyModule.class,
          ApplicationSubcomponentModule.class,
          ViewModelSubcomponentModule.class,
          spindle.speech.container.ui.PageViewModelHiltModule.PageViewModelKeyModule.class,
          PentoolViewModelModule.PentoolViewModelKeyModule.class,
          com.fenvalio.audiobook.album.PlaylistAlbumViewModelModule.PlaylistAlbumViewModelKeyModule.class,
          com.fenvalio.audiobook.select.PlaylistSelectViewModelModule.PlaylistViewModelKeyModule.class,
          PlaylistTracksViewModelModule.PlaylistTracksViewModelKeyModule.class,
          spindle.speech.container.ui.QuestionViewModelHiltModule.QuestionViewModelKeyModule.class,
          spindle.speech.container.ui.RecordViewModelHiltModule.RecordViewModelKeyModule.class,
          com.taldaro.coursebook.note.record.RecordViewModelModule.RecordViewModelKeyModule.class,
          com.fenvalio.redeem.RedeemViewModelModule.RedeemViewModelKey.class,
          com.fenvalio.auth.register.RegisterViewModelHiltModule.RegisterViewModelKeyModule.class,
          spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModelHiltModule.RepeatSentenceViewModelKeyModule.class,
          com.jallelin.activity.review_quiz.ReviewQuizViewModelHiltModules.KeyModule.class,
          com.jallelin.activity.roleplay.RoleplayViewModelHiltModules.ViewModelKeyModule.class,
          spindle.speech.container.ui.say_word.SayWordViewModelModule.ViewModelClassKeyModule.class,
          com.taldaro.coursebook.search.SearchViewModelModule.SearchViewModelKeyModule.class,
          SentencePracticeViewModelModule.ViewModelKeyModule.class,
          com.jallelin.modal.SpeakMessageViewModelHiltModule.ViewModelClassKeyModule.class,
          spindle.speech.container.ui.SpeakResultViewModelHiltModule.SpeakResultViewModelKeyModule.class,
          com.fenvalio.bookshelf.view.chooser.StageChooseViewModelModule.StageChooseViewModelKeyModule.class,
          com.taldaro.coursebook.video.fullscreen.VideoFullscreenModule.ViewModelKeyModule.class,
          com.taldaro.coursebook.video.VideoViewModelModule.VideoViewModelKeyModule.class,
          com.fenvalio.words.viewmodel.WordDetailViewModelModule.WordDetailViewModelKey.class,
          com.fenvalio.viewer.word.viewmodel.WordViewModelModule.WordViewModelKey.class,
          com.fenvalio.words.viewmodel.WordViewModelModule.WordViewModelKey.class
      })
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public static abstract class ActivityComponent
      implements
      dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {

    // ActivitySubcomponentModule returns this builder as dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder, so changing its supertype breaks
    // that method's signature.
    @dagger.Subcomponent.Builder
    interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    }
  }

  /**
   * Fragment-scoped subcomponent built inside the activity-scoped ApplicationComponent through
   * FragmentSubcomponentModule. Fragment bindings can therefore use activity, retained and
   * singleton objects, but not the reverse. As with activities, Hilt casts a fragment's component
   * to the injector interface listed here. ServiceSubcomponentModule makes the view-with-fragment
   * ServiceComponent its only child, and ViewWithFragmentComponentBuilderEntryPoint exposes that
   * builder for views created inside a fragment.
   */
  @dagger.Subcomponent(modules = ServiceSubcomponentModule.class)
  @dagger.hilt.android.scopes.FragmentScoped
  public static abstract class FragmentComponent
      implements
      com.jallelin.activity.book_quiz.modal.ModalFragmentInjector,
      com.jallelin.activity.review_quiz.modal.ReviewQuizFragmentInjector,
      com.jallelin.activity.roleplay.modal.RoleplayFragmentInjector,
      com.jallelin.activity.sentence_practice.modal.SentencePracticeModalComponent,
      com.jallelin.modal.ModalFragmentInjector,
      dagger.hilt.android.components.FragmentComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent,
      spindle.speech.container.ui.answer_question.AnswerQuestionFragmentComponent,
      spindle.speech.container.ui.answer_question.AnswerQuestionResultFragmentComponent,
      spindle.speech.container.ui.repeat_sentence.RepeatSentenceFragmentComponent,
      spindle.speech.container.ui.report.ActivityReportInjector,
      spindle.speech.container.ui.say_word.SayWordFragmentInjector {

    /**
     * FragmentSubcomponentModule returns this builder as dagger.hilt.android.internal.builders.FragmentComponentBuilder, so that supertype must stay.
     */
    @dagger.Subcomponent.Builder
    interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    }
  }

  /**
   * View-scoped subcomponent for views whose context is the activity. It sits under
   * ApplicationComponent through ViewSubcomponentModule, installs no modules and has no children,
   * so anything it injects comes from its ancestors.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public static abstract class ViewComponent
      implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {

    /**
     * ViewSubcomponentModule returns this builder as dagger.hilt.android.internal.builders.ViewComponentBuilder.
     */
    @dagger.Subcomponent.Builder
    interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {

    }
  }

  @dagger.Subcomponent(
      modules = {
          spindle.speech.container.ui.answer_question.AnswerQuestionResultViewModelHiltModule.AnswerQuestionResultViewModelBindingModule.class,
          spindle.speech.container.ui.answer_question.AnswerQuestionViewModelHiltModule.AnswerQuestionViewModelBindingModule.class,
          com.fenvalio.assignment.viewmodel.AssignmentDetailViewModelModule.AssignmentDetailViewModelBindingModule.class,
          com.fenvalio.assignment.viewmodel.AssignmentsViewModelModule.AssignmentsViewModelBindingModule.class,
          com.taldaro.coursebook.audio.AudioViewModelHiltModule.ViewModelBindingModule.class,
          spindle.speech.container.ui.AudioViewModelHiltModule.AudioViewModelBindsModule.class,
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
          dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InterviewCharacterViewModelHiltModules.BindsModule.class,
          com.fenvalio.auth.viewmodel.LeaveUserViewModelHiltModule.LeaveUserViewModelBinding.class,
          com.fenvalio.bookshelf.view.model.MDLStageChooseViewModelModule.ViewModelBindingModule.class,
          com.fenvalio.medal.MedalViewModelModule.MedalViewModelBinds.class,
          com.fenvalio.audiobook.track.MediaControlViewModelModule.MediaControlViewModelBindsModule.class,
          MenuViewModelModule.MenuViewModelBinds.class,
          com.fenvalio.note.viewmodel.NoteViewModelModule.NoteViewModelBinds.class,
          com.taldaro.coursebook.note.NoteViewModelModule.NoteViewModelBindings.class,
          spindle.speech.container.ui.PageViewModelHiltModule.PageViewModelBindsModule.class,
          PentoolViewModelModule.PentoolViewModelBindings.class,
          com.fenvalio.audiobook.album.PlaylistAlbumViewModelModule.PlaylistAlbumViewModelBindingModule.class,
          com.fenvalio.audiobook.select.PlaylistSelectViewModelModule.PlaylistSelectViewModelBinding.class,
          PlaylistTracksViewModelModule.PlaylistTracksViewModelBindsModule.class,
          spindle.speech.container.ui.QuestionViewModelHiltModule.QuestionViewModelBindsModule.class,
          spindle.speech.container.ui.RecordViewModelHiltModule.RecordViewModelBindsModule.class,
          com.taldaro.coursebook.note.record.RecordViewModelModule.RecordViewModelBindings.class,
          com.fenvalio.redeem.RedeemViewModelModule.RedeemViewModelBinding.class,
          com.fenvalio.auth.register.RegisterViewModelHiltModule.RegisterViewModelBinding.class,
          spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModelHiltModule.RepeatSentenceViewModelBindingModule.class,
          com.jallelin.activity.review_quiz.ReviewQuizViewModelHiltModules.BindsModule.class,
          com.jallelin.activity.roleplay.RoleplayViewModelHiltModules.ViewModelBindsModule.class,
          spindle.speech.container.ui.say_word.SayWordViewModelModule.ViewModelBindingModule.class,
          com.taldaro.coursebook.search.SearchViewModelModule.SearchViewModelBindings.class,
          SentencePracticeViewModelModule.ViewModelBindingModule.class,
          com.jallelin.modal.SpeakMessageViewModelHiltModule.ViewModelBindingModule.class,
          spindle.speech.container.ui.SpeakResultViewModelHiltModule.SpeakResultViewModelBindsModule.class,
          com.fenvalio.bookshelf.view.chooser.StageChooseViewModelModule.StageChooseViewModelBinding.class,
          com.taldaro.coursebook.video.fullscreen.VideoFullscreenModule.ViewModelBindingModule.class,
          com.taldaro.coursebook.video.VideoViewModelModule.VideoViewModelBindings.class,
          com.fenvalio.words.viewmodel.WordDetailViewModelModule.WordDetailViewModelBinds.class,
          com.fenvalio.viewer.word.viewmodel.WordViewModelModule.WordViewModelBinds.class,
          com.fenvalio.words.viewmodel.WordViewModelModule.WordViewModelBinds.class
      })
  @dagger.hilt.android.scopes.ViewModelScoped
  public static abstract class ViewModelComponent
      implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {

    // ViewModelSubcomponentModule returns this builder as dagger.hilt.android.internal.builders.ViewModelComponentBuilder.
    @dagger.Subcomponent.Builder
    interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

    }
  }

  /**
   * Implements Hilt's ViewWithFragmentComponent, for views inflated inside a fragment, and is the
   * child of FragmentComponent through ServiceSubcomponentModule. It shares the ViewScoped
   * annotation with ViewComponent, which Dagger accepts because neither one is an ancestor of the
   * other. It installs no modules.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public static abstract class ServiceComponent
      implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {

    /**
     * ServiceSubcomponentModule returns this builder as dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder.
     */
    @dagger.Subcomponent.Builder
    interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {

    }
  }

  /**
   * Service-scoped subcomponent implementing Hilt's ServiceComponent, and a direct child of
   * AppSingletonComponent through AudioPlayerSubcomponentModule. A service injected here therefore
   * sees singleton bindings but nothing from the activity branch. PlayerSessionServiceComponent is
   * the injector interface Hilt casts a service's component to, and the component installs no
   * modules of its own.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public static abstract class AudioPlayerComponent
      implements
      com.fenvalio.audiobook.player.PlayerSessionServiceComponent, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {

    /**
     * AudioPlayerSubcomponentModule returns this builder as dagger.hilt.android.internal.builders.ServiceComponentBuilder.
     */
    @dagger.Subcomponent.Builder
    interface AudioPlayerComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {

    }
  }

  @dagger.Module(
      subcomponents = {
          ApplicationComponent.class
      })
  @dagger.hilt.migration.DisableInstallInCheck
  interface ApplicationSubcomponentModule {

    // Exposes the generated ApplicationComponentBuilder under Hilt's ActivityComponentBuilder
    // type, which the ActivityComponentBuilderEntryPoint on ActivityComponent returns to Hilt's
    // activity component manager.
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder buildApplicationComponent(ApplicationComponent.ApplicationComponentBuilder builder);
  }

  /**
   * Installed in AppSingletonComponent, so the activity-retained ActivityComponent is a direct
   * child of the root.
   */
  @dagger.Module(
      subcomponents = {
          ActivityComponent.class
      })
  @dagger.hilt.migration.DisableInstallInCheck
  interface ActivitySubcomponentModule {

    // Binds the retained builder under ActivityRetainedComponentBuilder, the type that the root's
    // retained-builder entry point returns to Hilt's retained component manager.
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder buildActivityComponent(ActivityComponent.ActivityComponentBuilder builder);
  }

  /**
   * Installed in ApplicationComponent, which makes FragmentComponent a child of the
   * activity-scoped component.
   */
  @dagger.Module(
      subcomponents = {
          FragmentComponent.class
      })
  @dagger.hilt.migration.DisableInstallInCheck
  interface FragmentSubcomponentModule {

    // Lets the FragmentComponentBuilderEntryPoint on ApplicationComponent return the generated
    // fragment builder under Hilt's generic type.
    @dagger.Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder buildFragmentComponent(FragmentComponent.FragmentComponentBuilder builder);
  }

  /**
   * Installed in ApplicationComponent next to FragmentSubcomponentModule, so view and fragment
   * components are siblings under the activity-scoped component.
   */
  @dagger.Module(
      subcomponents = {
          ViewComponent.class
      })
  @dagger.hilt.migration.DisableInstallInCheck
  interface ViewSubcomponentModule {

    // Serves the ViewComponentBuilderEntryPoint implemented by ApplicationComponent.
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder buildViewComponent(ViewComponent.ViewComponentBuilder builder);
  }

  /**
   * Installed in ActivityComponent next to ApplicationSubcomponentModule, so ViewModel components
   * are siblings of activity components and cannot reach activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = {
          ViewModelComponent.class
      })
  @dagger.hilt.migration.DisableInstallInCheck
  interface ViewModelSubcomponentModule {

    // Supplies the builder that Hilt's ViewModel factory uses to make a ViewModelComponent for
    // each ViewModel it creates.
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder buildViewModelComponent(ViewModelComponent.ViewModelComponentBuilder builder);
  }

  /**
   * Installed only in FragmentComponent, which places the view-with-fragment ServiceComponent
   * below the fragment level.
   */
  @dagger.Module(
      subcomponents = {
          ServiceComponent.class
      })
  @dagger.hilt.migration.DisableInstallInCheck
  interface ServiceSubcomponentModule {

    // Serves the ViewWithFragmentComponentBuilderEntryPoint implemented by FragmentComponent.
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder buildServiceComponent(ServiceComponent.ServiceComponentBuilder builder);
  }

  /**
   * Installed in AppSingletonComponent, which makes AudioPlayerComponent a child of the root.
   */
  @dagger.Module(
      subcomponents = {
          AudioPlayerComponent.class
      })
  @dagger.hilt.migration.DisableInstallInCheck
  interface AudioPlayerSubcomponentModule {

    // Serves the ServiceComponentBuilderEntryPoint on AppSingletonComponent, through which Hilt
    // builds one component per service instance.
    @dagger.Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder buildAudioPlayerComponent(AudioPlayerComponent.AudioPlayerComponentBuilder builder);
  }
}
