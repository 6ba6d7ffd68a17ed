/*
 * Assembles the app's object graph. Builder.build supplies any module the caller left unset, the
 * constructor stores the modules, and initialize gives each singleton binding a
 * DoubleCheck-wrapped SwitchingProvider chosen by an int id. Calling get() on such a provider runs
 * the matching private factory method, which pulls its own dependencies from other provider
 * fields, so a chain such as orcRetrofit to authService to regionRepository is built on first
 * demand and reused afterwards. Nested classes form the retained, activity, ViewModel, fragment,
 * view and service scopes, each holding a reference back here to reach the shared singletons.
 * ViewModel providers are unscoped, so each request builds a new ViewModel.
 */
package com.fenvalio;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jallelin.activity.book_quiz.BookQuizActivity;
import com.jallelin.activity.book_quiz.BookQuizViewModel;
import com.jallelin.activity.interview.InterviewCharacterActivity;
import com.jallelin.activity.interview.InterviewCharacterViewModel;
import com.jallelin.activity.review_quiz.ReviewQuizActivity;
import com.jallelin.activity.review_quiz.ReviewQuizViewModel;
import com.jallelin.activity.roleplay.RoleplayActivity;
import com.jallelin.activity.roleplay.RoleplayViewModel;
import com.jallelin.activity.sentence_practice.SentencePracticeActivity;
import com.jallelin.activity.sentence_practice.SentencePracticeViewModel;
import com.jallelin.modal.SpeakMessageViewModel;
import com.jallelin.service.ServiceModule;
import com.fenvalio.assignment.AssignmentDetailActivity;
import com.fenvalio.assignment.AssignmentsActivity;
import com.fenvalio.assignment.viewmodel.AssignmentDetailViewModel;
import com.fenvalio.assignment.viewmodel.AssignmentsViewModel;
import com.fenvalio.audiobook.album.PlaylistAlbumActivity;
import com.fenvalio.audiobook.album.PlaylistAlbumViewModel;
import com.fenvalio.audiobook.player.PlayerSessionService;
import com.fenvalio.audiobook.select.PlaylistSelectActivity;
import com.fenvalio.audiobook.select.PlaylistSelectViewModel;
import com.fenvalio.audiobook.track.MediaControlViewModel;
import com.fenvalio.audiobook.track.PlaylistTracksActivity;
import com.fenvalio.audiobook.track.PlaylistTracksViewModel;
import com.fenvalio.auth.LeaveUserActivity;
import com.fenvalio.auth.devices.DeviceManagementActivity;
import com.fenvalio.auth.devices.viewmodel.DeviceManagementViewModel;
import com.fenvalio.auth.UpdateProfileActivity;
import com.fenvalio.auth.edit_profile.EditProfileViewModel;
import com.fenvalio.auth.RegisterActivity;
import com.fenvalio.auth.register.RegisterViewModel;
import com.fenvalio.auth.viewmodel.LeaveUserViewModel;
import com.fenvalio.bookshelf.BookshelfActivity;
import com.fenvalio.bookshelf.DeleteReadHistory;
import com.fenvalio.bookshelf.view.model.MDLStageChooseActivity;
import com.fenvalio.bookshelf.view.model.MDLStageChooseViewModel;
import com.fenvalio.bookshelf.view.chooser.StageChooseViewModel;
import com.fenvalio.bookshelf.view.StageChooser;
import com.fenvalio.bookshelf.viewmodel.BookshelfViewModel;
import com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel;
import com.fenvalio.certificate.CertificateActivity;
import com.fenvalio.certificate.CertificateViewModel;
import com.fenvalio.charts.ChartActivity;
import com.fenvalio.charts.ChartViewModel;
import com.fenvalio.database.RecentStageDatabase;
import com.fenvalio.game.GameActivity;
import com.fenvalio.game.GameViewModel;
import com.fenvalio.medal.MedalActivity;
import com.fenvalio.medal.MedalViewModel;
import com.fenvalio.model.words.repository.WordRepository;
import com.fenvalio.note.NoteActivity;
import com.fenvalio.note.viewmodel.NoteViewModel;
import com.fenvalio.recording.RecordingActivity;
import com.fenvalio.redeem.RedeemActivity;
import com.fenvalio.redeem.RedeemViewModel;
import com.fenvalio.viewer.word.viewmodel.DetailWordViewModel;
import com.fenvalio.viewer.word.viewmodel.WordViewModel;
import com.fenvalio.words.WordActivity;
import com.fenvalio.words.WordDetailActivity;
import com.fenvalio.words.viewmodel.WordDetailViewModel;
import com.taldaro.coursebook.CoursebookActivity;
import com.taldaro.coursebook.audio.AudioViewModel;
import com.taldaro.coursebook.focus.FocusActivity;
import com.taldaro.coursebook.focus.FocusViewModel;
import com.taldaro.coursebook.menu.MenuViewModel;
import com.taldaro.coursebook.note.record.RecordViewModel;
import com.taldaro.coursebook.pentool.PentoolViewModel;
import com.taldaro.coursebook.search.SearchViewModel;
import com.taldaro.coursebook.tile.TileActivity;
import com.taldaro.coursebook.video.VideoViewModel;
import com.taldaro.coursebook.video.fullscreen.VideoActivity;
import com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import spindle.speech.container.ui.PageViewModel;
import spindle.speech.container.ui.QuestionViewModel;
import spindle.speech.container.ui.SpeakResultViewModel;
import spindle.speech.container.ui.SpindleSpeechActivity;
import spindle.speech.container.ui.answer_question.AnswerQuestionFragment;
import spindle.speech.container.ui.answer_question.AnswerQuestionResultFragment;
import spindle.speech.container.ui.answer_question.AnswerQuestionResultViewModel;
import spindle.speech.container.ui.answer_question.AnswerQuestionViewModel;
import spindle.speech.container.ui.repeat_sentence.RepeatSentenceFragment;
import spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModel;
import spindle.speech.container.ui.report.ActivityReportFragment;
import spindle.speech.container.ui.say_word.SayWordFragment;
import spindle.speech.container.ui.say_word.SayWordViewModel;

// Singleton-scoped Hilt component that owns all app-wide bindings.
@DaggerGenerated
public final class HiltSingletonComponent extends ComponentDefinitions.AppSingletonComponent {
  /**
   * Cached provider for id 12, the book_quiz EvaluateAnswerUsecase built on the shared
   * LauraApiService; BookQuizViewModel is the only reader. Classes with the same simple name in
   * the review_quiz and sentence_practice packages have their own providers at ids 57 and 61.
   */
  private Provider<com.jallelin.activity.book_quiz.usecase.EvaluateAnswerUsecase> evaluateAnswerUsecaseProvider;

  /**
   * Cached provider for id 64. One WordsRepository, holding one WordDataSource, is shared by all
   * com.fenvalio.words WordViewModel instances for the life of this component.
   */
  private Provider<wordrepo.WordsRepository> wordsRepositoryProvider;

  /**
   * Cached provider for id 13. This ChatCompleteUsecase wraps the chat-record API service and is
   * passed to the BookQuiz, ReviewQuiz, Roleplay, SentencePractice and InterviewCharacter
   * ViewModels, so all five share one instance.
   */
  private Provider<com.jallelin.service.usecase.ChatCompleteUsecase> chatCompleteUsecaseProvider;

  /**
   * Cached provider for id 14. The same five chat ViewModels take it as their last constructor
   * argument, so each of them goes through one ProgressRepository.
   */
  private Provider<com.fenvalio.mdl.ProgressRepository> progressRepositoryProvider;

  /**
   * Cached provider for id 15. Besides the Bookshelf, Note, PlaylistSelect and PlaylistTracks
   * ViewModels, audiobookRepository() takes this instance, so the audiobook and bookshelf code
   * read through the same BookshelfRepository.
   */
  private Provider<com.fenvalio.bookshelf.repository.BookshelfRepository> bookshelfRepositoryProvider;

  /**
   * Cached provider for id 18, the first link of the device chain: the service at id 18 feeds the
   * data source at id 17, which feeds the repository at id 16.
   */
  private Provider<com.fenvalio.rest.DeviceService> deviceServiceProvider;

  /**
   * Cached provider for id 17, built by deviceDataSource() from the DeviceService at id 18.
   */
  private Provider<com.fenvalio.data.device.DeviceDataSource> deviceDataSourceProvider;

  /**
   * Cached provider for id 16; DeviceManagementViewModel is its reader.
   */
  private Provider<com.fenvalio.domain.device.DeviceRepository> deviceRepositoryProvider;

  /**
   * Cached provider for id 21. This AuthService, built on orcRetrofit, is shared by
   * regionRepository() and networkIssueAccessTokenUsecase(), so the token usecase behind
   * authOkHttpClient talks to the same service instance as region lookups.
   */
  private Provider<com.fenvalio.rest.AuthService> authServiceProvider;

  /**
   * Cached provider for id 20. authUseCase() and fetchRegionsUsecase() both wrap this one
   * RegionRepository.
   */
  private Provider<region.RegionRepository> regionRepositoryProvider;

  /**
   * Cached provider for id 19, passed to RegisterViewModel and EditProfileViewModel.
   */
  private Provider<com.fenvalio.auth.usecase.FetchRegionsUsecase> fetchRegionsUsecaseProvider;

  /**
   * Cached provider for id 22; GameViewModel is its reader.
   */
  private Provider<com.fenvalio.mdl.DefaultGettingStartMetricUsecase> defaultGettingStartMetricUsecaseProvider;

  /**
   * Cached provider for id 23, the interview detail usecase. It and the usecases at ids 24 and 25
   * all call the single LauraApiService at id 3.
   */
  private Provider<com.jallelin.activity.interview.usecase.InterviewActivityDetailUsecase> interviewActivityDetailUsecaseProvider;

  private Provider<com.jallelin.activity.interview.usecase.FetchRecommendedQuestionUsecase> fetchRecommendedQuestionUsecaseProvider;

  private Provider<com.jallelin.activity.interview.usecase.FetchInterviewResponseUsecase> fetchInterviewResponseUsecaseProvider;

  /**
   * Cached provider for id 26, shared by RoleplayViewModel and InterviewCharacterViewModel.
   */
  private Provider<com.jallelin.service.usecase.CheckGrammarUsecase> checkGrammarUsecaseProvider;

  /**
   * Cached provider for id 28. The comment in openBookUsecase() lists who shares this BookService.
   */
  private Provider<com.fenvalio.rest.BookService> bookServiceProvider;

  /**
   * Cached provider for id 27, read by StageChooseViewModel and MDLStageChooseViewModel.
   */
  private Provider<com.fenvalio.bookshelf.OpenBookUsecase> openBookUsecaseProvider;

  /**
   * Cached provider for id 29, read by StageChooseViewModel, MDLStageChooseViewModel and
   * NoteViewModel.
   */
  private Provider<com.fenvalio.bookshelf.view.mdl.usecase.FetchSpeakUpV4Usecase> fetchSpeakUpV4UsecaseProvider;

  /**
   * Cached provider for id 33, the root of the recent-stage chain: the database at id 33 feeds the
   * DAO at id 32, which feeds the AssignmentSource at id 31, which feeds the AssignmentStore at id
   * 30. Caching here means one database object backs the whole chain.
   */
  private Provider<RecentStageDatabase> recentStageDatabaseProvider;

  private Provider<com.fenvalio.database.dao.RecentStageDao> recentStageDaoProvider;

  private Provider<assignment.AssignmentSource> stageDataSourceProvider;

  /**
   * Cached provider for id 30. The four recent-stage usecases built fresh in ViewModelCImpl for
   * MDLStageChooseViewModel all wrap this single AssignmentStore, so their reads and writes meet
   * in one store.
   */
  private Provider<app.recent.AssignmentStore> recentStageRepositoryProvider;

  /**
   * Cached provider for id 34; MDLStageChooseViewModel is its reader.
   */
  private Provider<com.fenvalio.bookshelf.view.mdl.usecase.GetLauraContextIdUsecase> getLauraContextIdUsecaseProvider;

  /**
   * Cached provider for id 37, the start of the medal chain: the service at id 37 feeds the data
   * source at id 36, which feeds the repository at id 35 that MedalViewModel reads.
   */
  private Provider<com.fenvalio.rest.MedalService> medalRestApiProvider;

  private Provider<com.fenvalio.medal.MedalDataSource> medalRemoteProvider;

  private Provider<com.fenvalio.medal.MedalRepository> medalRepositoryProvider;

  /**
   * Cached provider for id 40, whose value exoPlayer() passes as its third argument. Case 40 calls
   * CommonPlayerProvider directly with simpleMediaModule.
   */
  private Provider<androidx.media3.common.AudioAttributes> mediaCommonOptionProvider;

  /**
   * Cached provider for id 41, whose value exoPlayer() passes as its fourth argument. Case 41
   * calls RenderersFactoryProvider directly with simpleMediaModule.
   */
  private Provider<LoadControl> mediaPlayerOptionProvider;

  /**
   * Cached provider for id 39. Because it is cached, audioBookMediaController() and the
   * PlayerSessionService injected by ServiceCImpl receive the very same ExoPlayer.
   */
  private Provider<ExoPlayer> exoPlayerProvider;

  /**
   * Cached provider for id 38, wrapping the shared ExoPlayer. PlaylistAlbumViewModel and
   * MediaControlViewModel both receive this one controller.
   */
  private Provider<com.fenvalio.audiobook.player.handler.AudioBookMediaController> audioBookMediaControllerProvider;

  /**
   * Cached provider for id 47, the com.fenvalio.data.di.network IssueAccessTokenUsecase. It is a
   * different class and instance from issueAccessTokenUsecaseProvider at id 5, and feeds
   * authOkHttpClient() alone.
   */
  private Provider<com.fenvalio.data.di.network.IssueAccessTokenUsecase> networkIssueAccessTokenUsecaseProvider;

  /**
   * Cached provider for id 46, which authRetrofit() passes into the Retrofit at id 45.
   */
  private Provider<OkHttpClient> authOkHttpClientProvider;

  /**
   * Cached provider for id 45; playlistService() is its reader.
   */
  private Provider<Retrofit> authRetrofitProvider;

  /**
   * Cached provider for id 44, built on the Retrofit at id 45 and read by the remote data source
   * at id 43.
   */
  private Provider<com.fenvalio.rest.PlaylistService> playlistServiceProvider;

  private Provider<com.fenvalio.audiobook.datasource.PlaylistRemoteDataSource> playlistRemoteDataSourceProvider;

  /**
   * Cached provider for id 42. The album usecases at ids 48 to 52 and PlaylistAlbumViewModel all
   * hold this one AudiobookRepository, so album changes made through any of them land in the same
   * object.
   */
  private Provider<com.fenvalio.audiobook.repository.AudiobookRepository> audiobookRepositoryProvider;

  private Provider<com.fenvalio.audiobook.usecase.UpdateAlbumUsecase> updateAlbumUsecaseProvider;

  private Provider<com.fenvalio.audiobook.usecase.BookUseCase> bookUseCaseProvider;

  private Provider<com.fenvalio.audiobook.usecase.FetchLocalAlbumsUsecase> fetchLocalAlbumsUsecaseProvider;

  private Provider<com.fenvalio.audiobook.usecase.InsertAlbumUsecase> insertAlbumUsecaseProvider;

  /**
   * Cached provider for id 1. The device, auth, MDL, medal, assignment, book and redeem services
   * are all built on this one Retrofit.
   */
  private Provider<Retrofit> orcRetrofitProvider;

  private Provider<com.fenvalio.audiobook.usecase.UpdateAlbumsUsecase> updateAlbumsUsecaseProvider;

  /**
   * Cached provider for id 0, shared by AssignmentsViewModel and AssignmentDetailViewModel.
   */
  private Provider<com.fenvalio.assignment.repository.AssignmentRepository2> assignmentRepositoryProvider;

  /**
   * Cached provider for id 54, built through ApiSettingsFactory on orcRetrofit and read by
   * redeemRemote().
   */
  private Provider<com.fenvalio.rest.ApiStream> redeemServiceProvider;

  /**
   * Cached provider for id 5. activityOkHttpClient() and chatRecordOkHttpClient() both read it, so
   * the activity and chat-record HTTP clients share one DefaultIssueAccessTokenUsecase, itself
   * built on an ApiService from orcRetrofit.
   */
  private Provider<com.fenvalio.mdl.DefaultIssueAccessTokenUsecase> issueAccessTokenUsecaseProvider;

  private Provider<com.fenvalio.redeem.ProductRepository> redeemRemoteProvider;

  /**
   * Cached provider for id 4. lauraApiService() and speechApi() both read it, so LauraApiService
   * and SpeechApi share one Retrofit and therefore one activity OkHttpClient.
   */
  private Provider<Retrofit> activityRetrofitProvider;

  private Provider<com.fenvalio.auth.usecase.AuthUseCase> authUseCaseProvider;

  /**
   * Cached provider for id 3. Every jallelin usecase built in this component that takes a
   * LauraApiService reads this field, so all of them share one service instance.
   */
  private Provider<com.jallelin.service.LauraApiService> lauraApiServiceProvider;

  private Provider<com.jallelin.activity.review_quiz.usecase.ReviewQuizActivityDetailUsecase> reviewQuizActivityDetailUsecaseProvider;

  private Provider<com.jallelin.activity.book_quiz.usecase.BookQuizActivityDetailUsecase> bookQuizDetailUsecaseProvider;

  private Provider<com.jallelin.activity.review_quiz.usecase.EvaluateAnswerUsecase> reviewQuizEvaluateAnswerUsecaseProvider;

  /**
   * Cached provider for id 7, shared by the synthesize usecase at id 6 and the transcribe usecase
   * at id 8.
   */
  private Provider<app.speech.SpeechApi> speechApiProvider;

  private Provider<com.jallelin.activity.roleplay.usecase.RoleplayActivityDetailUsecase> roleplayActivityDetailUsecaseProvider;

  /**
   * Cached provider for id 6, passed to the five chat ViewModels and to SpeakMessageViewModel.
   */
  private Provider<com.jallelin.speech.usecase.SynthesizeVoiceUsecase2> synthesizeVoiceUsecaseProvider;

  private Provider<com.jallelin.activity.roleplay.usecase.FetchRoleplayResponseUsecase> fetchRoleplayResponseUsecaseProvider;

  private Provider<com.jallelin.speech.usecase.TranscribeVoiceUsecase2> transcribeVoiceUsecaseProvider;

  private Provider<com.jallelin.activity.sentence_practice.usecase.SentencePracticeActivityDetailUsecase> sentencePracticeActivityDetailUsecaseProvider;

  /**
   * Cached provider for id 11, the Retrofit behind chatRecordApi at id 10. Its OkHttpClient comes
   * from chatRecordOkHttpClient() and is created once, when this provider first runs.
   */
  private Provider<Retrofit> chatRecordRetrofitProvider;

  private Provider<com.jallelin.activity.sentence_practice.usecase.EvaluateAnswerUsecase> sentencePracticeEvaluateAnswerUsecaseProvider;

  /**
   * Cached provider for id 10, read by the submit-chat-record usecase at id 9 and the
   * chat-complete usecase at id 13.
   */
  private Provider<com.jallelin.service.ChatRecordApiService> chatRecordApiProvider;

  private Provider<com.jallelin.activity.sentence_practice.usecase.GenerateRelatedQuestionUsecase> generateRelatedQuestionUsecaseProvider;

  private Provider<com.jallelin.service.usecase.SubmitChatRecordUsecase2> submitChatRecordUsecaseProvider;

  private Provider<com.jallelin.activity.sentence_practice.usecase.FetchChatResponseUsecase> fetchChatResponseUsecaseProvider;

  /**
   * The back-reference handed to each SwitchingProvider and child builder; they reach bindings and
   * module fields through it.
   */
  private final HiltSingletonComponent self = this;

  /**
   * Supplies the app Context and Application through
   * ApplicationContextModule_ProvideContextFactory and ProvideApplicationFactory; it is the one
   * module Builder.build requires.
   */
  private final ApplicationContextModule applicationContextModule;

  private final app.di.factories.NetworkModule serviceModule;

  /**
   * Module for orcRetrofit(), authRetrofit() and authOkHttpClient().
   */
  private final com.fenvalio.data.di.network.NetworkModule networkModule;

  /**
   * Used by both lauraApiService() and chatRecordApi(), each on a different Retrofit.
   */
  private final com.jallelin.service.ApiServiceModule apiServiceModule;

  /**
   * Used for the activity OkHttpClient, Retrofit and Gson.
   */
  private final com.jallelin.service.ActivityApiModule activityApiModule;

  private final ServiceModule lauraServiceModule;

  /**
   * Used for the chat-record OkHttpClient, Retrofit and Gson; chatRecordApi() itself is built with
   * apiServiceModule.
   */
  private final com.jallelin.service.ChatRecordApiModule chatRecordApiModule;

  private final app.di.factories.DomainModule repositoryModule;

  /**
   * Read only by deviceDataSource().
   */
  private final app.di.factories.DeviceModule dataSourceModule;

  private final app.di.RepositoryModule stageRepositoryModule;

  /**
   * Read only by stageDataSource().
   */
  private final app.di.DataSourceModule datasourceModule;

  /**
   * Used for the recent-stage database and its DAO.
   */
  private final app.di.DatabaseModule databaseModules;

  /**
   * Used for the ExoPlayer, its two option values and the AudioBookMediaController.
   */
  private final com.fenvalio.audiobook.player.di.PlayerModule simpleMediaModule;

  /**
   * Runs only from case 14, so it builds one ProgressRepository per component. Its ApiService
   * comes from mdlService(), which calls the factory again here rather than reading a cached
   * provider; the Retrofit underneath is the cached one at id 1.
   */
  private com.fenvalio.mdl.ProgressRepository progressRepository() {
    return new com.fenvalio.mdl.ProgressRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), mdlService());
  }

  private com.jallelin.activity.sentence_practice.usecase.SentencePracticeActivityDetailUsecase sentencePracticeActivityDetailUsecase() {
    // Runs only from case 60; the LauraApiService is the shared one at id 3.
    return new com.jallelin.activity.sentence_practice.usecase.SentencePracticeActivityDetailUsecase(lauraApiServiceProvider.get());
  }

  private com.fenvalio.recording.usecase.DefaultPronounceUsecase repeatSentenceRecordingUsecase() {
    // Not cached: repeatSentenceViewModel() calls this on each build, so every
    // RepeatSentenceViewModel gets a new DefaultPronounceUsecase.
    return new com.fenvalio.recording.usecase.DefaultPronounceUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private com.jallelin.service.usecase.SubmitChatRecordUsecase2 submitChatRecordUsecase() {
    // Runs only from case 9 and wraps the chat-record API at id 10.
    return new com.jallelin.service.usecase.SubmitChatRecordUsecase2(chatRecordApiProvider.get());
  }

  private com.fenvalio.mdl.DefaultSpeechMetricUsecase fetchQuestionUsecase() {
    // Not cached: questionViewModel() calls it once per QuestionViewModel, so each gets its own
    // DefaultSpeechMetricUsecase and its own mdlService() call.
    return new com.fenvalio.mdl.DefaultSpeechMetricUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), mdlService());
  }

  private com.jallelin.speech.usecase.SynthesizeVoiceUsecase2 synthesizeVoiceUsecase() {
    // Runs only from case 6. The Context comes from applicationContextModule and the SpeechApi is
    // the cached one at id 7.
    return new com.jallelin.speech.usecase.SynthesizeVoiceUsecase2(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), speechApiProvider.get());
  }

  private com.fenvalio.recording.usecase.DefaultTranscribeUsecase speakRecordingUsecase() {
    // Not cached: SayWordViewModel and AnswerQuestionViewModel each get a new
    // DefaultTranscribeUsecase whenever one of them is built.
    return new com.fenvalio.recording.usecase.DefaultTranscribeUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private com.jallelin.speech.usecase.TranscribeVoiceUsecase2 transcribeVoiceUsecase() {
    // Runs only from case 8, on the same SpeechApi as the synthesize usecase.
    return new com.jallelin.speech.usecase.TranscribeVoiceUsecase2(speechApiProvider.get());
  }

  private com.fenvalio.data.device.DeviceDataSource deviceDataSource() {
    // Runs only from case 17. The DeviceModule argument is the one held in dataSourceModule; the
    // repository step uses repositoryModule instead.
    return app.di.factories.DeviceDataSourceFactory.proxyProvideDeviceDataSource(dataSourceModule, deviceServiceProvider.get());
  }

  private com.fenvalio.audiobook.usecase.UpdateAlbumUsecase updateAlbumUsecase() {
    return new com.fenvalio.audiobook.usecase.UpdateAlbumUsecase(audiobookRepositoryProvider.get());
  }

  private com.fenvalio.rest.DeviceService deviceService() {
    // Runs from case 18; one DeviceService built on the shared orcRetrofit.
    return app.di.factories.DeviceServiceFactory.proxyProvideDeviceService(serviceModule, orcRetrofitProvider.get());
  }

  private com.fenvalio.audiobook.usecase.UpdateAlbumsUsecase updateAlbumsUsecase() {
    return new com.fenvalio.audiobook.usecase.UpdateAlbumsUsecase(audiobookRepositoryProvider.get());
  }

  /**
   * Uses repositoryModule, not stageRepositoryModule.
   */
  private com.fenvalio.domain.device.DeviceRepository deviceRepository() {
    return app.di.factories.DeviceRepositoryFactory.proxyProvideDeviceRepository(repositoryModule, deviceDataSourceProvider.get());
  }

  private region.RegionRepository regionRepository() {
    // Runs from case 20; the AuthService comes from id 21.
    return new region.RegionRepository(authServiceProvider.get());
  }

  private com.jallelin.activity.book_quiz.usecase.EvaluateAnswerUsecase evaluateAnswerUsecase() {
    return new com.jallelin.activity.book_quiz.usecase.EvaluateAnswerUsecase(lauraApiServiceProvider.get());
  }

  private com.fenvalio.rest.AuthService authService() {
    // Runs from case 21. regionRepository() and networkIssueAccessTokenUsecase() both read the
    // result through authServiceProvider.
    return app.di.factories.AuthApiFactory.proxyProvideAuthApi(serviceModule, orcRetrofitProvider.get());
  }

  private com.jallelin.activity.review_quiz.usecase.EvaluateAnswerUsecase reviewQuizEvaluateAnswerUsecase() {
    return new com.jallelin.activity.review_quiz.usecase.EvaluateAnswerUsecase(lauraApiServiceProvider.get());
  }

  private com.fenvalio.words.datasource.WordDataSource wordDataSource() {
    // Only wordsRepository() calls this, and that runs only from the cached case 64, so one
    // WordDataSource exists per component.
    return new com.fenvalio.words.datasource.WordDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private com.jallelin.activity.sentence_practice.usecase.EvaluateAnswerUsecase sentencePracticeEvaluateAnswerUsecase() {
    return new com.jallelin.activity.sentence_practice.usecase.EvaluateAnswerUsecase(lauraApiServiceProvider.get());
  }

  private wordrepo.WordsRepository wordsRepository() {
    // Runs from case 64; it builds the data source inline rather than through a provider.
    return new wordrepo.WordsRepository(wordDataSource());
  }

  private ExoPlayer exoPlayer() {
    // Runs from case 39. The option values come from the cached providers at ids 40 and 41, and
    // the first get() here may build those two before the player.
    return com.fenvalio.audiobook.player.di.ExoPlayerProvider.provideInstance(simpleMediaModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), mediaCommonOptionProvider.get(), mediaPlayerOptionProvider.get());
  }

  private com.fenvalio.audiobook.usecase.BookUseCase bookUseCase() {
    return new com.fenvalio.audiobook.usecase.BookUseCase(audiobookRepositoryProvider.get());
  }

  private com.jallelin.activity.sentence_practice.usecase.FetchChatResponseUsecase fetchChatResponseUsecase() {
    return new com.jallelin.activity.sentence_practice.usecase.FetchChatResponseUsecase(lauraApiServiceProvider.get());
  }

  private com.jallelin.activity.interview.usecase.FetchInterviewResponseUsecase fetchInterviewResponseUsecase() {
    return new com.jallelin.activity.interview.usecase.FetchInterviewResponseUsecase(lauraApiServiceProvider.get());
  }

  private com.fenvalio.audiobook.usecase.FetchLocalAlbumsUsecase fetchLocalAlbumsUsecase() {
    return new com.fenvalio.audiobook.usecase.FetchLocalAlbumsUsecase(audiobookRepositoryProvider.get());
  }

  private com.fenvalio.medal.MedalRepository medalRepository() {
    // Runs from case 35. Argument order is the remote source at id 36, then the app Context.
    return new com.fenvalio.medal.MedalRepository(medalRemoteProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private com.jallelin.activity.interview.usecase.FetchRecommendedQuestionUsecase fetchRecommendedQuestionUsecase() {
    return new com.jallelin.activity.interview.usecase.FetchRecommendedQuestionUsecase(lauraApiServiceProvider.get());
  }

  private com.fenvalio.auth.usecase.FetchRegionsUsecase fetchRegionsUsecase() {
    // Runs from case 19 and wraps the RegionRepository at id 20.
    return new com.fenvalio.auth.usecase.FetchRegionsUsecase(regionRepositoryProvider.get());
  }

  private com.jallelin.activity.roleplay.usecase.FetchRoleplayResponseUsecase fetchRoleplayResponseUsecase() {
    return new com.jallelin.activity.roleplay.usecase.FetchRoleplayResponseUsecase(lauraApiServiceProvider.get());
  }

  private com.fenvalio.auth.usecase.AuthUseCase authUseCase() {
    // Runs from case 55; it wraps the same RegionRepository as fetchRegionsUsecase(), so
    // RegisterViewModel's two region-related arguments sit on one repository.
    return new com.fenvalio.auth.usecase.AuthUseCase(regionRepositoryProvider.get());
  }

  private com.fenvalio.bookshelf.view.mdl.usecase.FetchSpeakUpV4Usecase fetchSpeakUpV4Usecase() {
    // Runs from case 29. The BookService argument is the cached one at id 28, the same one
    // openBookUsecase() and NoteViewModel use.
    return new com.fenvalio.bookshelf.view.mdl.usecase.FetchSpeakUpV4Usecase(bookServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private com.jallelin.activity.sentence_practice.usecase.GenerateRelatedQuestionUsecase generateRelatedQuestionUsecase() {
    return new com.jallelin.activity.sentence_practice.usecase.GenerateRelatedQuestionUsecase(lauraApiServiceProvider.get());
  }

  private com.fenvalio.bookshelf.view.mdl.usecase.GetLauraContextIdUsecase getLauraContextIdUsecase() {
    // Runs from case 34, with a fresh mdlService() call and the app Context.
    return new com.fenvalio.bookshelf.view.mdl.usecase.GetLauraContextIdUsecase(mdlService(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Gives each singleton field its provider. A SwitchingProvider reads other fields only when
   * get() is called, and nothing here calls get(), so the assignments may come in any order; what
   * ties a field to its binding is the id alone.
   */
  private void initialize(final com.jallelin.service.ActivityApiModule activityApiModuleParam,
      final com.jallelin.service.ApiServiceModule apiServiceModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final com.jallelin.service.ChatRecordApiModule chatRecordApiModuleParam,
      final app.di.factories.DeviceModule dataSourceModuleParam,
      final app.di.DatabaseModule databaseModulesParam,
      final app.di.DataSourceModule datasourceModuleParam,
      final com.fenvalio.data.di.network.NetworkModule networkModuleParam,
      final app.di.factories.DomainModule repositoryModuleParam,
      final app.di.RepositoryModule repositoryModuleParam2, final ServiceModule serviceModuleParam,
      final app.di.factories.NetworkModule serviceModuleParam2,
      final com.fenvalio.audiobook.player.di.PlayerModule simpleMediaModuleParam) {
    // DoubleCheck.provider memoizes the first get() result with double-checked locking, so each
    // binding below is built at most once per component even with concurrent callers. The
    // SwitchingProvider type argument is inferred from the field, so a wrong id still compiles and
    // only fails with ClassCastException where the value is used.
    orcRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
    // Ids do not follow field order; for example id 0 is assigned after id 1. Adding a binding
    // needs a new field, a new id here and a matching case in SwitchingProvider.get().
    assignmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
    issueAccessTokenUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
    activityRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
    lauraApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
    bookQuizDetailUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
    // The speech chain: id 7 builds the SpeechApi on the activity Retrofit, and ids 6 and 8 build
    // the two voice usecases on it.
    speechApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 7));
    synthesizeVoiceUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
    transcribeVoiceUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
    // The chat-record chain runs from id 11 (Retrofit) to id 10 (API service) to id 9 (submit
    // usecase); id 13 also reads id 10.
    chatRecordRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
    chatRecordApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
    submitChatRecordUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
    evaluateAnswerUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 12));
    chatCompleteUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 13));
    progressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
    bookshelfRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
    // The device chain: id 18 builds the service, id 17 wraps it in a data source and id 16 wraps
    // that in a repository, each step reading the previous provider on demand.
    deviceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 18));
    deviceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 17));
    deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 16));
    authServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 21));
    regionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 20));
    fetchRegionsUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 19));
    defaultGettingStartMetricUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 22));
    interviewActivityDetailUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 23));
    fetchRecommendedQuestionUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 24));
    fetchInterviewResponseUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 25));
    checkGrammarUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 26));
    bookServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 28));
    openBookUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 27));
    fetchSpeakUpV4UsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 29));
    // The recent-stage chain, root first: database 33, DAO 32, source 31, store 30.
    recentStageDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 33));
    recentStageDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 32));
    stageDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 31));
    recentStageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 30));
    getLauraContextIdUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 34));
    medalRestApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 37));
    medalRemoteProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 36));
    medalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 35));
    // The media chain: ids 40 and 41 are the two option values, id 39 the ExoPlayer built from
    // them, id 38 the controller wrapping the player.
    mediaCommonOptionProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 40));
    mediaPlayerOptionProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 41));
    exoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 39));
    audioBookMediaControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 38));
    // The playlist path, innermost first: token usecase 47, OkHttpClient 46, Retrofit 45,
    // PlaylistService 44, remote data source 43, AudiobookRepository 42. A first get() on id 42
    // walks this path and may also build ids 21, 1 and 15.
    networkIssueAccessTokenUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 47));
    authOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 46));
    authRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 45));
    playlistServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 44));
    playlistRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 43));
    audiobookRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 42));
    updateAlbumUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 48));
    bookUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 49));
    fetchLocalAlbumsUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 50));
    insertAlbumUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 51));
    updateAlbumsUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 52));
    redeemServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 54));
    redeemRemoteProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 53));
    authUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 55));
    reviewQuizActivityDetailUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 56));
    reviewQuizEvaluateAnswerUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 57));
    roleplayActivityDetailUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 58));
    fetchRoleplayResponseUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 59));
    sentencePracticeActivityDetailUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 60));
    sentencePracticeEvaluateAnswerUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 61));
    generateRelatedQuestionUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 62));
    fetchChatResponseUsecaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 63));
    // Last binding, id 64; the switch also ends at 64, and any other id falls through to the
    // AssertionError default.
    wordsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 64));
  }

  private com.fenvalio.audiobook.usecase.InsertAlbumUsecase insertAlbumUsecase() {
    // Runs from case 51 and wraps the shared AudiobookRepository at id 42.
    return new com.fenvalio.audiobook.usecase.InsertAlbumUsecase(audiobookRepositoryProvider.get());
  }

  private com.jallelin.activity.interview.usecase.InterviewActivityDetailUsecase interviewActivityDetailUsecase() {
    return new com.jallelin.activity.interview.usecase.InterviewActivityDetailUsecase(lauraApiServiceProvider.get());
  }

  private com.fenvalio.data.di.network.IssueAccessTokenUsecase networkIssueAccessTokenUsecase() {
    // Runs from case 47. It depends on the AuthService at id 21, which sits on orcRetrofit, so
    // building the auth client pulls in orcRetrofit first; the providers resolve that order on
    // demand.
    return new com.fenvalio.data.di.network.IssueAccessTokenUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), authServiceProvider.get());
  }

  private app.speech.SpeechApi speechApi() {
    // Runs from case 7 with lauraServiceModule and the activity Retrofit at id 4, the same
    // Retrofit LauraApiService uses.
    return com.jallelin.service.SessionServiceFactory.provideSessionService(lauraServiceModule, activityRetrofitProvider.get());
  }

  private com.fenvalio.rest.ApiService mdlService() {
    // Not cached: progressRepository(), fetchQuestionUsecase(), getLauraContextIdUsecase(),
    // remoteBookshelfDataSource(), defaultGettingStartMetricUsecase() and
    // issueAccessTokenUsecase() each trigger their own factory call; only the Retrofit at id 1 is
    // shared among them.
    return app.di.factories.ApiSyncFactory.proxyProvideApiSync(serviceModule, orcRetrofitProvider.get());
  }

  private com.fenvalio.medal.MedalDataSource medalRemote() {
    // Runs from case 36 and wraps the MedalService at id 37.
    return new com.fenvalio.medal.MedalDataSource(medalRestApiProvider.get());
  }

  private com.fenvalio.rest.MedalService medalRestApi() {
    // Runs from case 37; built through ApiUploadFactory on orcRetrofit.
    return app.di.factories.ApiUploadFactory.proxyProvideApiUpload(serviceModule, orcRetrofitProvider.get());
  }

  private OkHttpClient activityOkHttpClient() {
    // Not cached on its own, but only activityRetrofit() calls it, and that runs once behind the
    // cached provider at id 4, so one client results. Reading issueAccessTokenUsecaseProvider may
    // build id 5 and, through mdlService(), orcRetrofit.
    return com.jallelin.service.ServiceModule_ClientFactory.provideClient(activityApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), issueAccessTokenUsecaseProvider.get());
  }

  private OkHttpClient chatRecordOkHttpClient() {
    // Same pattern as activityOkHttpClient() but for the chat-record module; only
    // chatRecordRetrofit() calls it, once behind id 11, and it shares the token usecase at id 5.
    return com.jallelin.service.AltServiceModule_ClientFactory.provideClient(chatRecordApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), issueAccessTokenUsecaseProvider.get());
  }

  private Retrofit orcRetrofit() {
    // Runs from case 1. Unlike authRetrofit(), it is given no OkHttpClient here, only
    // networkModule and the Context, so building it does not depend on any token usecase.
    return com.fenvalio.data.di.network.BaseRetrofitFactory.provideBaseRetrofit(networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private Retrofit activityRetrofit() {
    // Runs from case 4. The Gson comes from ServiceModule_GsonFactory on this call; since the
    // method runs once behind its cached provider, so does the Gson creation.
    return com.jallelin.service.ServiceModule_RetrofitFactory.provideRetrofit(activityApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), activityOkHttpClient(),
        com.jallelin.service.ServiceModule_GsonFactory.provideGson(activityApiModule));
  }

  private com.jallelin.service.LauraApiService lauraApiService() {
    // Runs from case 3 with apiServiceModule, the same module chatRecordApi() uses, but on the
    // activity Retrofit rather than the chat-record one.
    return com.jallelin.service.ServiceModule_ApiServiceFactory.provideApiService(apiServiceModule, activityRetrofitProvider.get());
  }

  private Retrofit chatRecordRetrofit() {
    // Runs from case 11; mirrors activityRetrofit() with the chat-record module, client and Gson.
    return com.jallelin.service.AltServiceModule_RetrofitFactory.provideRetrofit(chatRecordApiModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), chatRecordOkHttpClient(),
        com.jallelin.service.AltServiceModule_GsonFactory.provideGson(chatRecordApiModule));
  }

  private com.fenvalio.assignment.datasource.AssignmentLocalDataSource assignmentLocalDataSource() {
    // Not cached; assignmentRepository() calls it once, inside the cached id 0.
    return new com.fenvalio.assignment.datasource.AssignmentLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private Retrofit authRetrofit() {
    // Runs from case 45. It builds on the OkHttpClient at id 46, and so on the token usecase at id
    // 47, in argument order module, client, Context.
    return com.fenvalio.data.di.network.RetrofitFactory.provideRetrofit(networkModule, authOkHttpClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private com.fenvalio.assignment.datasource.AssignmentRemoteDataSource assignmentRemoteDataSource() {
    // Not cached; its ApiClient comes from assignmentService(), another uncached factory call on
    // orcRetrofit.
    return new com.fenvalio.assignment.datasource.AssignmentRemoteDataSource(assignmentService(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private OkHttpClient authOkHttpClient() {
    return com.fenvalio.data.di.network.OkHttpClientFactory.provideOkHttpClient(networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), networkIssueAccessTokenUsecaseProvider.get());
  }

  private com.fenvalio.assignment.repository.AssignmentRepository2 assignmentRepository() {
    // Runs from case 0. The remote and local data sources are created fresh inside this single
    // call, so one pair exists per component.
    return new com.fenvalio.assignment.repository.AssignmentRepository2(assignmentRemoteDataSource(), assignmentLocalDataSource());
  }

  private com.fenvalio.bookshelf.OpenBookUsecase openBookUsecase() {
    // Shares the one BookService (id 28) with fetchSpeakUpV4Usecase (id 29) and
    // NoteViewModel.
    return new com.fenvalio.bookshelf.OpenBookUsecase(bookServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private com.fenvalio.rest.ApiClient assignmentService() {
    // Not cached; assignmentRemoteDataSource() calls it, through ApiClientFactory on orcRetrofit.
    return app.di.factories.ApiClientFactory.proxyProvideApiClient(serviceModule, orcRetrofitProvider.get());
  }

  private com.fenvalio.audiobook.datasource.PlaylistDeleteLocalDatasource audiobookLocalDataSource() {
    // Only audiobookRepository() calls this, once under the cached id 42.
    return new com.fenvalio.audiobook.datasource.PlaylistDeleteLocalDatasource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private com.fenvalio.audiobook.player.handler.AudioBookMediaController audioBookMediaController() {
    // Runs from case 38. It wraps the cached ExoPlayer, so this controller and the
    // PlayerSessionService drive the same player.
    return com.fenvalio.audiobook.player.di.PlaybackHandlerProvider.provideInstance(simpleMediaModule, exoPlayerProvider.get());
  }

  private com.fenvalio.audiobook.datasource.PlaylistLocalDataSource audiobookStore() {
    // Only audiobookRepository() calls this, alongside audiobookLocalDataSource(); both take the
    // app Context.
    return new com.fenvalio.audiobook.datasource.PlaylistLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private com.fenvalio.bookshelf.datasource.LocalBookshelfDataSource localBookshelfDataSource() {
    // Only bookshelfRepository() calls this, once under the cached id 15.
    return new com.fenvalio.bookshelf.datasource.LocalBookshelfDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private com.fenvalio.audiobook.datasource.PlaylistRemoteDataSource playlistRemoteDataSource() {
    // Runs from case 43 and wraps the PlaylistService at id 44.
    return new com.fenvalio.audiobook.datasource.PlaylistRemoteDataSource(playlistServiceProvider.get());
  }

  private com.jallelin.activity.book_quiz.usecase.BookQuizActivityDetailUsecase bookQuizDetailUsecase() {
    // Runs from case 2, on the LauraApiService at id 3.
    return new com.jallelin.activity.book_quiz.usecase.BookQuizActivityDetailUsecase(lauraApiServiceProvider.get());
  }

  private com.fenvalio.audiobook.repository.AudiobookRepository audiobookRepository() {
    // Runs from case 42. Argument order is Context, remote data source (id 43),
    // PlaylistLocalDataSource, PlaylistDeleteLocalDatasource, BookshelfRepository (id 15); the two
    // local sources are built here and so exist once per component.
    return new com.fenvalio.audiobook.repository.AudiobookRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), playlistRemoteDataSourceProvider.get(), audiobookStore(), audiobookLocalDataSource(), bookshelfRepositoryProvider.get());
  }

  private com.fenvalio.bookshelf.datasource.RemoteBookshelfDataSource remoteBookshelfDataSource() {
    // Not cached; bookshelfRepository() calls it, and it makes its own mdlService() call.
    return new com.fenvalio.bookshelf.datasource.RemoteBookshelfDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), mdlService());
  }

  /**
   * Built on authRetrofit. Unlike the other app.di.factories services here, it does not use
   * orcRetrofit.
   */
  private com.fenvalio.rest.PlaylistService playlistService() {
    return app.di.factories.ApiStreamFactory.proxyProvideApiStream(serviceModule, authRetrofitProvider.get());
  }

  private com.fenvalio.bookshelf.repository.BookshelfRepository bookshelfRepository() {
    // Runs from case 15; builds its local and remote data sources inside this call.
    return new com.fenvalio.bookshelf.repository.BookshelfRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), localBookshelfDataSource(), remoteBookshelfDataSource());
  }

  private com.fenvalio.redeem.ProductRepository redeemRemote() {
    // Runs from case 53. Argument order is the service at id 54, then the app Context.
    return new com.fenvalio.redeem.ProductRepository(redeemServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private com.fenvalio.rest.BookService bookService() {
    // Runs from case 28; built through ApiGatewayFactory on orcRetrofit.
    return app.di.factories.ApiGatewayFactory.proxyProvideApiGateway(serviceModule, orcRetrofitProvider.get());
  }

  private com.fenvalio.rest.ApiStream redeemService() {
    // Runs from case 54; built through ApiSettingsFactory on orcRetrofit, whereas
    // playlistService() uses ApiStreamFactory on authRetrofit.
    return app.di.factories.ApiSettingsFactory.proxyProvideApiSettings(serviceModule, orcRetrofitProvider.get());
  }

  public static Builder builder() {
    // Entry point: callers set modules on the returned Builder and then call build(); the
    // constructor itself is private.
    return new Builder();
  }

  private com.fenvalio.database.dao.RecentStageDao recentStageDao() {
    // Runs from case 32 with the cached database at id 33.
    return app.di.DaoFactory.provideDao(databaseModules, recentStageDatabaseProvider.get());
  }

  private com.jallelin.service.usecase.ChatCompleteUsecase chatCompleteUsecase() {
    // Runs from case 13 and wraps the chat-record API at id 10.
    return new com.jallelin.service.usecase.ChatCompleteUsecase(chatRecordApiProvider.get());
  }

  private RecentStageDatabase recentStageDatabase() {
    // Runs from case 33 with databaseModules and the app Context.
    return app.di.RecentStageDatabaseFactory.provideDatabase(databaseModules, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private com.jallelin.service.ChatRecordApiService chatRecordApi() {
    // Runs from case 10; apiServiceModule builds it on the chat-record Retrofit at id 11.
    return com.jallelin.service.ServiceModule_GatewayServiceFactory.provideGatewayService(apiServiceModule, chatRecordRetrofitProvider.get());
  }

  private assignment.AssignmentSource stageDataSource() {
    // Runs from case 31 with datasourceModule and the DAO at id 32.
    return app.di.DatasourceFactory.provideDatasource(datasourceModule, recentStageDaoProvider.get());
  }

  private com.jallelin.service.usecase.CheckGrammarUsecase checkGrammarUsecase() {
    // Runs from case 26, on the LauraApiService at id 3.
    return new com.jallelin.service.usecase.CheckGrammarUsecase(lauraApiServiceProvider.get());
  }

  private app.recent.AssignmentStore recentStageRepository() {
    // Runs from case 30. It uses stageRepositoryModule, the app.di RepositoryModule, not the
    // DomainModule held in repositoryModule.
    return app.di.RepositoryFactory.provideRepository(stageRepositoryModule, stageDataSourceProvider.get());
  }

  private com.fenvalio.mdl.DefaultGettingStartMetricUsecase defaultGettingStartMetricUsecase() {
    // Runs from case 22, with a fresh mdlService() call.
    return new com.fenvalio.mdl.DefaultGettingStartMetricUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), mdlService());
  }

  private com.jallelin.activity.review_quiz.usecase.ReviewQuizActivityDetailUsecase reviewQuizActivityDetailUsecase() {
    return new com.jallelin.activity.review_quiz.usecase.ReviewQuizActivityDetailUsecase(lauraApiServiceProvider.get());
  }

  private com.fenvalio.mdl.DefaultIssueAccessTokenUsecase issueAccessTokenUsecase() {
    // Runs from case 5 with a fresh mdlService() call, so it sits on orcRetrofit. orcRetrofit()
    // takes no token usecase, so building id 5 does not loop back into itself.
    return new com.fenvalio.mdl.DefaultIssueAccessTokenUsecase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), mdlService());
  }

  private com.jallelin.activity.roleplay.usecase.RoleplayActivityDetailUsecase roleplayActivityDetailUsecase() {
    return new com.jallelin.activity.roleplay.usecase.RoleplayActivityDetailUsecase(lauraApiServiceProvider.get());
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Returns a new ServiceCBuilder on each call; the caller must set a Service before build().
    return new ServiceCBuilder(self);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty immutable set, so no Boolean values are contributed for this flag.
    return ImmutableSet.of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new ActivityRetainedCBuilder on each call; it needs no seed object before build().
    return new ActivityRetainedCBuilder(self);
  }

  /**
   * Private: Builder.build() is the one caller, and it passes the modules in this parameter order.
   */
  private HiltSingletonComponent(com.jallelin.service.ActivityApiModule activityApiModuleParam,
      com.jallelin.service.ApiServiceModule apiServiceModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      com.jallelin.service.ChatRecordApiModule chatRecordApiModuleParam,
      app.di.factories.DeviceModule dataSourceModuleParam, app.di.DatabaseModule databaseModulesParam,
      app.di.DataSourceModule datasourceModuleParam,
      com.fenvalio.data.di.network.NetworkModule networkModuleParam,
      app.di.factories.DomainModule repositoryModuleParam, app.di.RepositoryModule repositoryModuleParam2,
      ServiceModule serviceModuleParam, app.di.factories.NetworkModule serviceModuleParam2,
      com.fenvalio.audiobook.player.di.PlayerModule simpleMediaModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // serviceModuleParam2, the Builder's serviceModule, is kept in serviceModule and feeds the
    // app.di.factories service factories for the device, auth, MDL, medal, assignment, playlist,
    // book and redeem services. serviceModuleParam, the Builder's lauraServiceModule, is kept in
    // lauraServiceModule and is used only by speechApi().
    this.serviceModule = serviceModuleParam2;
    this.networkModule = networkModuleParam;
    this.apiServiceModule = apiServiceModuleParam;
    this.activityApiModule = activityApiModuleParam;
    this.lauraServiceModule = serviceModuleParam;
    this.chatRecordApiModule = chatRecordApiModuleParam;
    // repositoryModuleParam is used only by deviceRepository(), and repositoryModuleParam2 is kept
    // as stageRepositoryModule for recentStageRepository().
    this.repositoryModule = repositoryModuleParam;
    this.dataSourceModule = dataSourceModuleParam;
    this.stageRepositoryModule = repositoryModuleParam2;
    this.datasourceModule = datasourceModuleParam;
    this.databaseModules = databaseModulesParam;
    this.simpleMediaModule = simpleMediaModuleParam;
    // initialize() runs last because the providers it creates read the module fields stored above
    // through singletonC when they are first used.
    initialize(activityApiModuleParam, apiServiceModuleParam, applicationContextModuleParam,
        chatRecordApiModuleParam, dataSourceModuleParam, databaseModulesParam, datasourceModuleParam,
        networkModuleParam, repositoryModuleParam, repositoryModuleParam2, serviceModuleParam,
        serviceModuleParam2, simpleMediaModuleParam);
  }

  @Override
  public void injectApplication(ORCApplication orcApplication) {
  }

  // Creates the singleton binding selected by its id.
  private static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Back-reference used to call the component's private factory methods and read its module
     * fields.
     */
    private final HiltSingletonComponent singletonC;

    /**
     * Fixed at construction, chosen in initialize() and matched against the cases below.
     */
    private final int id;

    SwitchingProvider(HiltSingletonComponent singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Each case calls one factory method. For example, the first
      // progressRepositoryProvider.get() from a chat ViewModel enters DoubleCheck, reaches case
      // 14, runs progressRepository(), which calls mdlService(), which reads orcRetrofitProvider
      // and may build case 1 first. The cast is unchecked, so the id must match the field's type.
      switch (id) {
        case 0:
        return (T) singletonC.assignmentRepository();

        case 1:
        return (T) singletonC.orcRetrofit();

        case 2:
        return (T) singletonC.bookQuizDetailUsecase();

        case 3:
        return (T) singletonC.lauraApiService();

        case 4:
        return (T) singletonC.activityRetrofit();

        case 5:
        return (T) singletonC.issueAccessTokenUsecase();

        case 6:
        return (T) singletonC.synthesizeVoiceUsecase();

        case 7:
        return (T) singletonC.speechApi();

        case 8:
        return (T) singletonC.transcribeVoiceUsecase();

        case 9:
        return (T) singletonC.submitChatRecordUsecase();

        case 10:
        return (T) singletonC.chatRecordApi();

        case 11:
        return (T) singletonC.chatRecordRetrofit();

        case 12:
        return (T) singletonC.evaluateAnswerUsecase();

        case 13:
        return (T) singletonC.chatCompleteUsecase();

        case 14:
        return (T) singletonC.progressRepository();

        case 15:
        return (T) singletonC.bookshelfRepository();

        case 16:
        return (T) singletonC.deviceRepository();

        case 17:
        return (T) singletonC.deviceDataSource();

        case 18:
        return (T) singletonC.deviceService();

        case 19:
        return (T) singletonC.fetchRegionsUsecase();

        case 20:
        return (T) singletonC.regionRepository();

        case 21:
        return (T) singletonC.authService();

        case 22:
        return (T) singletonC.defaultGettingStartMetricUsecase();

        case 23:
        return (T) singletonC.interviewActivityDetailUsecase();

        case 24:
        return (T) singletonC.fetchRecommendedQuestionUsecase();

        case 25:
        return (T) singletonC.fetchInterviewResponseUsecase();

        case 26:
        return (T) singletonC.checkGrammarUsecase();

        case 27:
        return (T) singletonC.openBookUsecase();

        case 28:
        return (T) singletonC.bookService();

        case 29:
        return (T) singletonC.fetchSpeakUpV4Usecase();

        case 30:
        return (T) singletonC.recentStageRepository();

        case 31:
        return (T) singletonC.stageDataSource();

        case 32:
        return (T) singletonC.recentStageDao();

        case 33:
        return (T) singletonC.recentStageDatabase();

        case 34:
        return (T) singletonC.getLauraContextIdUsecase();

        case 35:
        return (T) singletonC.medalRepository();

        case 36:
        return (T) singletonC.medalRemote();

        case 37:
        return (T) singletonC.medalRestApi();

        case 38:
        return (T) singletonC.audioBookMediaController();

        case 39:
        return (T) singletonC.exoPlayer();

        case 40:
        // Cases 40 and 41 call module-level static providers directly with simpleMediaModule
        // instead of going through a private method on the component.
        return (T) com.fenvalio.audiobook.player.di.CommonPlayerProvider.provideInstance(singletonC.simpleMediaModule);

        case 41:
        return (T) com.fenvalio.audiobook.player.di.RenderersFactoryProvider.provideInstance(singletonC.simpleMediaModule);

        case 42:
        return (T) singletonC.audiobookRepository();

        case 43:
        return (T) singletonC.playlistRemoteDataSource();

        case 44:
        return (T) singletonC.playlistService();

        case 45:
        return (T) singletonC.authRetrofit();

        case 46:
        return (T) singletonC.authOkHttpClient();

        case 47:
        return (T) singletonC.networkIssueAccessTokenUsecase();

        case 48:
        return (T) singletonC.updateAlbumUsecase();

        case 49:
        return (T) singletonC.bookUseCase();

        case 50:
        return (T) singletonC.fetchLocalAlbumsUsecase();

        case 51:
        return (T) singletonC.insertAlbumUsecase();

        case 52:
        return (T) singletonC.updateAlbumsUsecase();

        case 53:
        return (T) singletonC.redeemRemote();

        case 54:
        return (T) singletonC.redeemService();

        case 55:
        return (T) singletonC.authUseCase();

        case 56:
        return (T) singletonC.reviewQuizActivityDetailUsecase();

        case 57:
        return (T) singletonC.reviewQuizEvaluateAnswerUsecase();

        case 58:
        return (T) singletonC.roleplayActivityDetailUsecase();

        case 59:
        return (T) singletonC.fetchRoleplayResponseUsecase();

        case 60:
        return (T) singletonC.sentencePracticeActivityDetailUsecase();

        case 61:
        return (T) singletonC.sentencePracticeEvaluateAnswerUsecase();

        case 62:
        return (T) singletonC.generateRelatedQuestionUsecase();

        case 63:
        return (T) singletonC.fetchChatResponseUsecase();

        case 64:
        return (T) singletonC.wordsRepository();

        // Only ids 0 to 64 are assigned in initialize(); any other value means a provider was
        // created with an unknown id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Service-scope component built by ServiceCBuilder once a Service is set. It keeps the
   * back-reference and injects PlayerSessionService from the singleton graph.
   */
  private static final class ServiceCImpl extends ComponentDefinitions.AudioPlayerComponent {
    private final ServiceCImpl serviceCImpl = this;

    private final HiltSingletonComponent singletonC;

    @CanIgnoreReturnValue
    private PlayerSessionService injectPlayerSessionService2(PlayerSessionService instance) {
      com.fenvalio.audiobook.player.PlayerSessionServiceMembersInjector.injectPlayer(instance, singletonC.exoPlayerProvider.get());
      return instance;
    }

    @Override
    public void inject(PlayerSessionService playerSessionService) {
      // Delegates to the helper and discards its return value.
      injectPlayerSessionService2(playerSessionService);
    }

    private ServiceCImpl(HiltSingletonComponent singletonC, Service serviceParam) {
      this.singletonC = singletonC;
    }
  }

  /**
   * Retained component under the singleton one. ActivityRetainedCBuilder creates it with no seed,
   * and it becomes the parent of each ActivityCImpl built through activityComponentBuilder().
   */
  private static final class ActivityRetainedCImpl extends ComponentDefinitions.ActivityComponent {
    /**
     * Raw Provider cached by DoubleCheck; getActivityRetainedLifecycle() casts its value.
     */
    private Provider activityRetainedLifecycleProvider;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final HiltSingletonComponent singletonC;

    private void initialize() {
      // One Lifecycle per retained component: DoubleCheck caches the first instance produced by id
      // 0.
      activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // New builder per call; the caller must supply an Activity before build().
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast matches the sole value id 0 produces.
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    private ActivityRetainedCImpl(HiltSingletonComponent singletonC) {
      this.singletonC = singletonC;
      // initialize() runs after singletonC is set, since the provider it creates is handed that
      // field.
      initialize();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final HiltSingletonComponent singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(HiltSingletonComponent singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Id 0 is the sole valid id; anything else throws AssertionError.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Creates a new lifecycle object; the DoubleCheck wrapper around this provider keeps it to
        // one per retained component.
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * ViewModel-scope component, one per SavedStateHandle. Its providers are not cached, so each
   * get() builds a new ViewModel that receives this component's handle and singletons drawn from
   * singletonC.
   */
  private static final class ViewModelCImpl extends ComponentDefinitions.ViewModelComponent {
    /**
     * Fields are filled in initialize(), and getHiltViewModelMap() exposes them by fully qualified
     * class name.
     */
    private Provider<NoteViewModel> noteViewModelProvider;

    /**
     * Same simple name as NoteViewModel above but from the coursebook package; a separate provider
     * and map key keep the two apart.
     */
    private Provider<com.taldaro.coursebook.note.NoteViewModel> coursebookNoteViewModelProvider;

    private Provider<PageViewModel> pageViewModelProvider;

    private Provider<PentoolViewModel> pentoolViewModelProvider;

    private Provider<PlaylistAlbumViewModel> playlistAlbumViewModelProvider;

    private Provider<PlaylistSelectViewModel> playlistSelectViewModelProvider;

    private Provider<PlaylistTracksViewModel> playlistTracksViewModelProvider;

    private Provider<QuestionViewModel> questionViewModelProvider;

    private Provider<RecordViewModel> recordViewModelProvider;

    /**
     * The speech-package RecordViewModel, distinct from the coursebook RecordViewModel above.
     */
    private Provider<spindle.speech.container.ui.RecordViewModel> speechRecordViewModelProvider;

    private Provider<RedeemViewModel> redeemViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<RepeatSentenceViewModel> repeatSentenceViewModelProvider;

    private Provider<ReviewQuizViewModel> reviewQuizViewModelProvider;

    private Provider<RoleplayViewModel> roleplayViewModelProvider;

    private Provider<SayWordViewModel> sayWordViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SentencePracticeViewModel> sentencePracticeViewModelProvider;

    private Provider<SpeakMessageViewModel> speakMessageViewModelProvider;

    private Provider<SpeakResultViewModel> speakResultViewModelProvider;


    private Provider<StageChooseViewModel> stageChooseViewModelProvider;

    private Provider<VideoFullscreenViewModel> videoFullscreenViewModelProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private Provider<WordDetailViewModel> wordDetailViewModelProvider;

    private Provider<WordViewModel> wordViewModelProvider;

    /**
     * The com.fenvalio.words WordViewModel, distinct from the viewer WordViewModel above; the two
     * are built on different repositories.
     */
    private Provider<com.fenvalio.words.viewmodel.WordViewModel> wordsWordViewModelProvider;

    private Provider<AnswerQuestionResultViewModel> answerQuestionResultViewModelProvider;

    private Provider<AnswerQuestionViewModel> answerQuestionViewModelProvider;

    private Provider<AssignmentDetailViewModel> assignmentDetailViewModelProvider;

    private Provider<AssignmentsViewModel> assignmentsViewModelProvider;

    private Provider<AudioViewModel> coursebookAudioViewModelProvider;

    /**
     * The speech-package AudioViewModel, distinct from the coursebook AudioViewModel above.
     */
    private Provider<spindle.speech.container.ui.AudioViewModel> speechAudioViewModelProvider;

    private Provider<BookQuizViewModel> bookQuizViewModelProvider;

    private Provider<BookshelfViewModel> bookshelfViewModelProvider;

    private Provider<CertificateViewModel> certificateViewModelProvider;

    private Provider<ChartViewModel> chartViewModelProvider;

    private Provider<DeleteReadHistoryViewModel> deleteReadHistoryViewModelProvider;

    private Provider<DetailWordViewModel> detailWordViewModelProvider;

    private Provider<DeviceManagementViewModel> deviceManagementViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<FocusViewModel> focusViewModelProvider;

    private Provider<GameViewModel> gameViewModelProvider;

    private Provider<InterviewCharacterViewModel> interviewCharacterViewModelProvider;

    private Provider<LeaveUserViewModel> leaveUserViewModelProvider;

    private Provider<MDLStageChooseViewModel> mdlStageChooseViewModelProvider;

    private Provider<MedalViewModel> medalViewModelProvider;

    private Provider<MediaControlViewModel> mediaControlViewModelProvider;

    private Provider<MenuViewModel> menuViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final HiltSingletonComponent singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle given to ViewModelCBuilder; every ViewModel built from this component that takes
     * a handle receives this same object.
     */
    private final SavedStateHandle savedStateHandle;

    private PentoolViewModel pentoolViewModel() {
      // Takes only the app Context; no singleton binding is involved.
      return new PentoolViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private PlaylistAlbumViewModel playlistAlbumViewModel() {
      // The controller at id 38, the repository at id 42 and the five album usecases at ids 48 to
      // 52 are all cached, and each usecase holds that same repository, so the ViewModel's album
      // calls all meet in one AudiobookRepository.
      return new PlaylistAlbumViewModel(singletonC.audioBookMediaControllerProvider.get(),
          singletonC.audiobookRepositoryProvider.get(), singletonC.updateAlbumUsecaseProvider.get(),
          singletonC.bookUseCaseProvider.get(), singletonC.fetchLocalAlbumsUsecaseProvider.get(),
          singletonC.insertAlbumUsecaseProvider.get(), singletonC.updateAlbumsUsecaseProvider.get());
    }

    private PlaylistSelectViewModel playlistSelectViewModel() {
      // Argument order is Context, the BookshelfRepository at id 15, then the handle.
      return new PlaylistSelectViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
          singletonC.bookshelfRepositoryProvider.get(), savedStateHandle);
    }

    private PlaylistTracksViewModel playlistTracksViewModel() {
      return new PlaylistTracksViewModel(singletonC.bookshelfRepositoryProvider.get(), savedStateHandle);
    }

    private QuestionViewModel questionViewModel() {
      // Passes a new DefaultSpeechMetricUsecase on each build, since fetchQuestionUsecase() is not
      // cached.
      return new QuestionViewModel(savedStateHandle, singletonC.fetchQuestionUsecase());
    }

    private RecordViewModel recordViewModel() {
      return new RecordViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private spindle.speech.container.ui.RecordViewModel speechRecordViewModel() {
      return new spindle.speech.container.ui.RecordViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private RedeemViewModel redeemViewModel() {
      // Takes the ProductRepository at id 53, which wraps the redeem service at id 54.
      return new RedeemViewModel(singletonC.redeemRemoteProvider.get());
    }

    private RegisterViewModel registerViewModel() {
      // The AuthUseCase at id 55 and the FetchRegionsUsecase at id 19 both wrap the
      // RegionRepository at id 20.
      return new RegisterViewModel(singletonC.authUseCaseProvider.get(), singletonC.fetchRegionsUsecaseProvider.get());
    }

    private RepeatSentenceViewModel repeatSentenceViewModel() {
      // Argument order is Context, handle, then a new DefaultPronounceUsecase for this ViewModel.
      return new RepeatSentenceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), savedStateHandle, singletonC.repeatSentenceRecordingUsecase());
    }

    private ReviewQuizViewModel reviewQuizViewModel() {
      // Argument order is Context, handle, detail usecase, synthesize, transcribe, submit, the
      // review_quiz evaluate usecase at id 57, chat-complete, then progress; all but the Context
      // and handle are cached singletons.
      return new ReviewQuizViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), savedStateHandle,
          singletonC.reviewQuizActivityDetailUsecaseProvider.get(), singletonC.synthesizeVoiceUsecaseProvider.get(),
          singletonC.transcribeVoiceUsecaseProvider.get(), singletonC.submitChatRecordUsecaseProvider.get(),
          singletonC.reviewQuizEvaluateAnswerUsecaseProvider.get(), singletonC.chatCompleteUsecaseProvider.get(),
          singletonC.progressRepositoryProvider.get());
    }

    private RoleplayViewModel roleplayViewModel() {
      // Same shape as ReviewQuizViewModel with the roleplay detail usecase, plus the roleplay
      // response usecase at id 59 and the grammar usecase at id 26 before chat-complete and
      // progress.
      return new RoleplayViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), savedStateHandle,
          singletonC.roleplayActivityDetailUsecaseProvider.get(), singletonC.synthesizeVoiceUsecaseProvider.get(),
          singletonC.transcribeVoiceUsecaseProvider.get(), singletonC.submitChatRecordUsecaseProvider.get(),
          singletonC.fetchRoleplayResponseUsecaseProvider.get(), singletonC.checkGrammarUsecaseProvider.get(),
          singletonC.chatCompleteUsecaseProvider.get(), singletonC.progressRepositoryProvider.get());
    }

    private SayWordViewModel sayWordViewModel() {
      // Gets a new DefaultTranscribeUsecase, separate from the one AnswerQuestionViewModel gets.
      return new SayWordViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), savedStateHandle, singletonC.speakRecordingUsecase());
    }

    private SearchViewModel searchViewModel() {
      return new SearchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private com.fenvalio.bookshelf.view.mdl.usecase.GetStageByAssignmentUsecase getStageByAssignmentUsecase() {
      // Not cached: each call builds a new usecase, but it wraps the one AssignmentStore at id 30.
      return new com.fenvalio.bookshelf.view.mdl.usecase.GetStageByAssignmentUsecase(singletonC.recentStageRepositoryProvider.get());
    }

    private SentencePracticeViewModel sentencePracticeViewModel() {
      // The longest argument list here: the four sentence_practice usecases at ids 60 to 63 sit
      // between the shared voice and chat usecases, with chat-complete and progress last.
      return new SentencePracticeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), savedStateHandle,
          singletonC.sentencePracticeActivityDetailUsecaseProvider.get(),
          singletonC.synthesizeVoiceUsecaseProvider.get(), singletonC.transcribeVoiceUsecaseProvider.get(),
          singletonC.submitChatRecordUsecaseProvider.get(),
          singletonC.sentencePracticeEvaluateAnswerUsecaseProvider.get(),
          singletonC.generateRelatedQuestionUsecaseProvider.get(),
          singletonC.fetchChatResponseUsecaseProvider.get(),
          singletonC.chatCompleteUsecaseProvider.get(), singletonC.progressRepositoryProvider.get());
    }

    private SpeakMessageViewModel speakMessageViewModel() {
      // Takes only the synthesize usecase at id 6, the same instance the chat ViewModels use.
      return new SpeakMessageViewModel(singletonC.synthesizeVoiceUsecaseProvider.get());
    }

    private SpeakResultViewModel speakResultViewModel() {
      // Takes only the handle, as do the VideoFullscreen, WordDetail, AnswerQuestionResult,
      // DetailWord, Menu and Page ViewModels.
      return new SpeakResultViewModel(savedStateHandle);
    }

    private StageChooseViewModel stageChooseViewModel() {
      // The Context sits second here, while MDLStageChooseViewModel takes it last; both ViewModels
      // reach the BookService at id 28 through the open-book and SpeakUpV4 usecases.
      return new StageChooseViewModel(singletonC.openBookUsecaseProvider.get(),
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.fetchSpeakUpV4UsecaseProvider.get(),
          savedStateHandle);
    }

    private com.fenvalio.bookshelf.view.mdl.usecase.SaveRecentEntityUsecase saveRecentActivityUsecase() {
      // Not cached; builds a SaveRecentEntityUsecase around the AssignmentStore at id 30.
      return new com.fenvalio.bookshelf.view.mdl.usecase.SaveRecentEntityUsecase(singletonC.recentStageRepositoryProvider.get());
    }

    private VideoFullscreenViewModel videoFullscreenViewModel() {
      return new VideoFullscreenViewModel(savedStateHandle);
    }

    private VideoViewModel videoViewModel() {
      return new VideoViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private WordDetailViewModel wordDetailViewModel() {
      return new WordDetailViewModel(savedStateHandle);
    }

    private AnswerQuestionResultViewModel answerQuestionResultViewModel() {
      return new AnswerQuestionResultViewModel(savedStateHandle);
    }

    /**
     * Unscoped, and a different class from the singleton wordsRepositoryProvider binding. Each
     * com.fenvalio.viewer.word WordViewModel gets its own repository.
     */
    private WordRepository wordRepository() {
      return new WordRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private AnswerQuestionViewModel answerQuestionViewModel() {
      // Argument order is Context, handle, then a new DefaultTranscribeUsecase for this ViewModel.
      return new AnswerQuestionViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), savedStateHandle, singletonC.speakRecordingUsecase());
    }

    private WordViewModel wordViewModel() {
      // Gets the fresh WordRepository built just above, not the singleton WordsRepository.
      return new WordViewModel(wordRepository());
    }

    private AssignmentDetailViewModel assignmentDetailViewModel() {
      // Shares the AssignmentRepository2 at id 0 with AssignmentsViewModel, so list and detail
      // screens read one repository.
      return new AssignmentDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), savedStateHandle,
          singletonC.assignmentRepositoryProvider.get());
    }

    private com.fenvalio.words.viewmodel.WordViewModel wordsWordViewModel() {
      // Argument order is handle, then the singleton WordsRepository at id 64.
      return new com.fenvalio.words.viewmodel.WordViewModel(savedStateHandle, singletonC.wordsRepositoryProvider.get());
    }

    private AssignmentsViewModel assignmentsViewModel() {
      return new AssignmentsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
          singletonC.assignmentRepositoryProvider.get());
    }

    private AudioViewModel coursebookAudioViewModel() {
      return new AudioViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private spindle.speech.container.ui.AudioViewModel speechAudioViewModel() {
      return new spindle.speech.container.ui.AudioViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private BookQuizViewModel bookQuizViewModel() {
      // Uses the book_quiz detail usecase at id 2 and the book_quiz evaluate usecase at id 12; the
      // rest matches the other chat ViewModels.
      return new BookQuizViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), savedStateHandle,
          singletonC.bookQuizDetailUsecaseProvider.get(), singletonC.synthesizeVoiceUsecaseProvider.get(),
          singletonC.transcribeVoiceUsecaseProvider.get(), singletonC.submitChatRecordUsecaseProvider.get(),
          singletonC.evaluateAnswerUsecaseProvider.get(), singletonC.chatCompleteUsecaseProvider.get(),
          singletonC.progressRepositoryProvider.get());
    }

    private BookshelfViewModel bookshelfViewModel() {
      // Takes the app Context and the BookshelfRepository at id 15.
      return new BookshelfViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
          singletonC.bookshelfRepositoryProvider.get());
    }

    private CertificateViewModel certificateViewModel() {
      return new CertificateViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private ChartViewModel chartViewModel() {
      return new ChartViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private DeleteReadHistoryViewModel deleteReadHistoryViewModel() {
      // Takes only the Context and handle; it is given no repository.
      return new DeleteReadHistoryViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), savedStateHandle);
    }

    private com.fenvalio.bookshelf.view.mdl.usecase.SaveRecentStageUsecase saveRecentStageUsecase() {
      // Not cached; builds a SaveRecentStageUsecase around the AssignmentStore at id 30.
      return new com.fenvalio.bookshelf.view.mdl.usecase.SaveRecentStageUsecase(singletonC.recentStageRepositoryProvider.get());
    }

    private DetailWordViewModel detailWordViewModel() {
      return new DetailWordViewModel(savedStateHandle);
    }

    private DeviceManagementViewModel deviceManagementViewModel() {
      // Receives the Application from ProvideApplicationFactory rather than a Context, then the
      // DeviceRepository at id 16 and the handle.
      return new DeviceManagementViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule),
          singletonC.deviceRepositoryProvider.get(), savedStateHandle);
    }

    private EditProfileViewModel editProfileViewModel() {
      // Takes only the FetchRegionsUsecase at id 19.
      return new EditProfileViewModel(singletonC.fetchRegionsUsecaseProvider.get());
    }

    private FocusViewModel focusViewModel() {
      return new FocusViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), savedStateHandle);
    }

    private GameViewModel gameViewModel() {
      // Argument order is Context, the metric usecase at id 22, then the handle last.
      return new GameViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.defaultGettingStartMetricUsecaseProvider.get(), savedStateHandle);
    }

    /**
     * Builds one unscoped SwitchingProvider per ViewModel. Without DoubleCheck, each get()
     * constructs a new ViewModel; each id used here must have a case in SwitchingProvider.get().
     */
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      answerQuestionResultViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      answerQuestionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      assignmentDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      assignmentsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      coursebookAudioViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      speechAudioViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      bookQuizViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      bookshelfViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      certificateViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      chartViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      deleteReadHistoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      detailWordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      deviceManagementViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      editProfileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      focusViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      gameViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      interviewCharacterViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      leaveUserViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      mdlStageChooseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      medalViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      mediaControlViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      menuViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      noteViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      coursebookNoteViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      pageViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      pentoolViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      playlistAlbumViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      playlistSelectViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
      playlistTracksViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
      questionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
      recordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
      speechRecordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 31);
      redeemViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 32);
      registerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 33);
      repeatSentenceViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 34);
      reviewQuizViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 35);
      roleplayViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 36);
      sayWordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 37);
      searchViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 38);
      sentencePracticeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 39);
      speakMessageViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 40);
      speakResultViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 41);
      stageChooseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 43);
      videoFullscreenViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 44);
      videoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 45);
      wordDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 46);
      wordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 47);
      wordsWordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 48);
    }

    private com.fenvalio.bookshelf.view.mdl.usecase.SaveRecentStageEntityUsecase saveRecentStageEntityUsecase() {
      // Not cached; builds a SaveRecentStageEntityUsecase around the AssignmentStore at id 30.
      return new com.fenvalio.bookshelf.view.mdl.usecase.SaveRecentStageEntityUsecase(singletonC.recentStageRepositoryProvider.get());
    }

    private InterviewCharacterViewModel interviewCharacterViewModel() {
      // Uses the interview detail, recommended-question and interview-response usecases at ids 23
      // to 25, with the grammar usecase at id 26 shared with RoleplayViewModel.
      return new InterviewCharacterViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), savedStateHandle,
          singletonC.interviewActivityDetailUsecaseProvider.get(), singletonC.synthesizeVoiceUsecaseProvider.get(),
          singletonC.transcribeVoiceUsecaseProvider.get(), singletonC.submitChatRecordUsecaseProvider.get(),
          singletonC.fetchRecommendedQuestionUsecaseProvider.get(),
          singletonC.fetchInterviewResponseUsecaseProvider.get(), singletonC.checkGrammarUsecaseProvider.get(),
          singletonC.chatCompleteUsecaseProvider.get(), singletonC.progressRepositoryProvider.get());
    }

    private LeaveUserViewModel leaveUserViewModel() {
      // Takes only the app Context.
      return new LeaveUserViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private MDLStageChooseViewModel mdlStageChooseViewModel() {
      // Four recent-stage usecases are built fresh for each MDLStageChooseViewModel, yet all wrap
      // the AssignmentStore at id 30. The open-book and SpeakUpV4 usecases share the BookService
      // at id 28; the Context comes last.
      return new MDLStageChooseViewModel(savedStateHandle, singletonC.openBookUsecaseProvider.get(),
          singletonC.fetchSpeakUpV4UsecaseProvider.get(), saveRecentStageEntityUsecase(), saveRecentActivityUsecase(),
          getStageByAssignmentUsecase(), saveRecentStageUsecase(),
          singletonC.getLauraContextIdUsecaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private MedalViewModel medalViewModel() {
      // Argument order is Context, then the MedalRepository at id 35.
      return new MedalViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.medalRepositoryProvider.get());
    }

    private MediaControlViewModel mediaControlViewModel() {
      // Receives the controller at id 38, the same one PlaylistAlbumViewModel holds, so both
      // control the one ExoPlayer.
      return new MediaControlViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
          singletonC.audioBookMediaControllerProvider.get());
    }

    private MenuViewModel menuViewModel() {
      return new MenuViewModel(savedStateHandle);
    }

    private NoteViewModel noteViewModel() {
      // Receives the BookService at id 28 directly as well as the SpeakUpV4 usecase built on that
      // same service.
      return new NoteViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
          singletonC.fetchSpeakUpV4UsecaseProvider.get(), singletonC.bookshelfRepositoryProvider.get(),
          singletonC.bookServiceProvider.get(), savedStateHandle);
    }

    private com.taldaro.coursebook.note.NoteViewModel coursebookNoteViewModel() {
      // Takes only the app Context, unlike the com.fenvalio.note NoteViewModel.
      return new com.taldaro.coursebook.note.NoteViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private PageViewModel pageViewModel() {
      return new PageViewModel(savedStateHandle);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps fully qualified class names to the unscoped providers; for example
      // "com.taldaro.coursebook.note.NoteViewModel" resolves to coursebookNoteViewModelProvider,
      // id 23. The raw Provider cast is needed because Java generics do not treat Provider of a
      // ViewModel subclass as Provider of ViewModel.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(49)
          .put("spindle.speech.container.ui.answer_question.AnswerQuestionResultViewModel", ((Provider) answerQuestionResultViewModelProvider))
          .put("spindle.speech.container.ui.answer_question.AnswerQuestionViewModel", ((Provider) answerQuestionViewModelProvider))
          .put("com.fenvalio.assignment.viewmodel.AssignmentDetailViewModel", ((Provider) assignmentDetailViewModelProvider))
          .put("com.fenvalio.assignment.viewmodel.AssignmentsViewModel", ((Provider) assignmentsViewModelProvider))
          .put("com.taldaro.coursebook.audio.AudioViewModel", ((Provider) coursebookAudioViewModelProvider))
          .put("spindle.speech.container.ui.AudioViewModel", ((Provider) speechAudioViewModelProvider))
          .put("com.jallelin.activity.book_quiz.BookQuizViewModel", ((Provider) bookQuizViewModelProvider))
          .put("com.fenvalio.bookshelf.viewmodel.BookshelfViewModel", ((Provider) bookshelfViewModelProvider))
          .put("com.fenvalio.certificate.CertificateViewModel", ((Provider) certificateViewModelProvider))
          .put("com.fenvalio.charts.ChartViewModel", ((Provider) chartViewModelProvider))
          .put("com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel", ((Provider) deleteReadHistoryViewModelProvider))
          .put("com.fenvalio.viewer.word.viewmodel.DetailWordViewModel", ((Provider) detailWordViewModelProvider))
          .put("com.fenvalio.auth.devices.viewmodel.DeviceManagementViewModel", ((Provider) deviceManagementViewModelProvider))
          .put("com.fenvalio.auth.edit_profile.EditProfileViewModel", ((Provider) editProfileViewModelProvider))
          .put("com.taldaro.coursebook.focus.FocusViewModel", ((Provider) focusViewModelProvider))
          .put("com.fenvalio.game.GameViewModel", ((Provider) gameViewModelProvider))
          .put("com.jallelin.activity.interview.InterviewCharacterViewModel", ((Provider) interviewCharacterViewModelProvider))
          .put("com.fenvalio.auth.viewmodel.LeaveUserViewModel", ((Provider) leaveUserViewModelProvider))
          .put("com.fenvalio.bookshelf.view.model.MDLStageChooseViewModel", ((Provider) mdlStageChooseViewModelProvider))
          .put("com.fenvalio.medal.MedalViewModel", ((Provider) medalViewModelProvider))
          .put("com.fenvalio.audiobook.track.MediaControlViewModel", ((Provider) mediaControlViewModelProvider))
          .put("com.taldaro.coursebook.menu.MenuViewModel", ((Provider) menuViewModelProvider))
          .put("com.fenvalio.note.viewmodel.NoteViewModel", ((Provider) noteViewModelProvider))
          .put("com.taldaro.coursebook.note.NoteViewModel", ((Provider) coursebookNoteViewModelProvider))
          .put("spindle.speech.container.ui.PageViewModel", ((Provider) pageViewModelProvider))
          .put("com.taldaro.coursebook.pentool.PentoolViewModel", ((Provider) pentoolViewModelProvider))
          .put("com.fenvalio.audiobook.album.PlaylistAlbumViewModel", ((Provider) playlistAlbumViewModelProvider))
          .put("com.fenvalio.audiobook.select.PlaylistSelectViewModel", ((Provider) playlistSelectViewModelProvider))
          .put("com.fenvalio.audiobook.track.PlaylistTracksViewModel", ((Provider) playlistTracksViewModelProvider))
          .put("spindle.speech.container.ui.QuestionViewModel", ((Provider) questionViewModelProvider))
          .put("com.taldaro.coursebook.note.record.RecordViewModel", ((Provider) recordViewModelProvider))
          .put("spindle.speech.container.ui.RecordViewModel", ((Provider) speechRecordViewModelProvider))
          .put("com.fenvalio.redeem.RedeemViewModel", ((Provider) redeemViewModelProvider))
          .put("com.fenvalio.auth.register.RegisterViewModel", ((Provider) registerViewModelProvider))
          .put("spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModel", ((Provider) repeatSentenceViewModelProvider))
          .put("com.jallelin.activity.review_quiz.ReviewQuizViewModel", ((Provider) reviewQuizViewModelProvider))
          .put("com.jallelin.activity.roleplay.RoleplayViewModel", ((Provider) roleplayViewModelProvider))
          .put("spindle.speech.container.ui.say_word.SayWordViewModel", ((Provider) sayWordViewModelProvider))
          .put("com.taldaro.coursebook.search.SearchViewModel", ((Provider) searchViewModelProvider))
          .put("com.jallelin.activity.sentence_practice.SentencePracticeViewModel", ((Provider) sentencePracticeViewModelProvider))
          .put("com.jallelin.modal.SpeakMessageViewModel", ((Provider) speakMessageViewModelProvider))
          .put("spindle.speech.container.ui.SpeakResultViewModel", ((Provider) speakResultViewModelProvider))
          .put("com.fenvalio.bookshelf.view.chooser.StageChooseViewModel", ((Provider) stageChooseViewModelProvider))
          .put("com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModel", ((Provider) videoFullscreenViewModelProvider))
          .put("com.taldaro.coursebook.video.VideoViewModel", ((Provider) videoViewModelProvider))
          .put("com.fenvalio.words.viewmodel.WordDetailViewModel", ((Provider) wordDetailViewModelProvider))
          .put("com.fenvalio.viewer.word.viewmodel.WordViewModel", ((Provider) wordViewModelProvider))
          .put("com.fenvalio.words.viewmodel.WordViewModel", ((Provider) wordsWordViewModelProvider))
          .build();
    }

    /**
     * Stores the handle before initialize() so the ViewModel methods that the providers call later
     * find it set.
     */
    private ViewModelCImpl(HiltSingletonComponent singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);
    }

    /**
     * Same id-dispatch pattern as the singleton provider, but it calls ViewModelCImpl's methods,
     * so the ViewModel uses that component's handle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final HiltSingletonComponent singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(HiltSingletonComponent singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Ids without a case fall to the default and throw AssertionError.
        switch (id) {
          case 0:
          return (T) viewModelCImpl.answerQuestionResultViewModel();

          case 1:
          return (T) viewModelCImpl.answerQuestionViewModel();

          case 2:
          return (T) viewModelCImpl.assignmentDetailViewModel();

          case 3:
          return (T) viewModelCImpl.assignmentsViewModel();

          case 4:
          return (T) viewModelCImpl.coursebookAudioViewModel();

          case 5:
          return (T) viewModelCImpl.speechAudioViewModel();

          case 6:
          return (T) viewModelCImpl.bookQuizViewModel();

          case 7:
          return (T) viewModelCImpl.bookshelfViewModel();

          case 8:
          return (T) viewModelCImpl.certificateViewModel();

          case 9:
          return (T) viewModelCImpl.chartViewModel();

          case 10:
          return (T) viewModelCImpl.deleteReadHistoryViewModel();

          case 11:
          return (T) viewModelCImpl.detailWordViewModel();

          case 12:
          return (T) viewModelCImpl.deviceManagementViewModel();

          case 13:
          return (T) viewModelCImpl.editProfileViewModel();

          case 14:
          return (T) viewModelCImpl.focusViewModel();

          case 15:
          return (T) viewModelCImpl.gameViewModel();

          case 16:
          return (T) viewModelCImpl.interviewCharacterViewModel();

          case 17:
          return (T) viewModelCImpl.leaveUserViewModel();

          case 18:
          return (T) viewModelCImpl.mdlStageChooseViewModel();

          case 19:
          return (T) viewModelCImpl.medalViewModel();

          case 20:
          return (T) viewModelCImpl.mediaControlViewModel();

          case 21:
          return (T) viewModelCImpl.menuViewModel();

          case 22:
          return (T) viewModelCImpl.noteViewModel();

          case 23:
          return (T) viewModelCImpl.coursebookNoteViewModel();

          case 24:
          return (T) viewModelCImpl.pageViewModel();

          case 25:
          return (T) viewModelCImpl.pentoolViewModel();

          case 26:
          return (T) viewModelCImpl.playlistAlbumViewModel();

          case 27:
          return (T) viewModelCImpl.playlistSelectViewModel();

          case 28:
          return (T) viewModelCImpl.playlistTracksViewModel();

          case 29:
          return (T) viewModelCImpl.questionViewModel();

          case 30:
          return (T) viewModelCImpl.recordViewModel();

          case 31:
          return (T) viewModelCImpl.speechRecordViewModel();

          case 32:
          return (T) viewModelCImpl.redeemViewModel();

          case 33:
          return (T) viewModelCImpl.registerViewModel();

          case 34:
          return (T) viewModelCImpl.repeatSentenceViewModel();

          case 35:
          return (T) viewModelCImpl.reviewQuizViewModel();

          case 36:
          return (T) viewModelCImpl.roleplayViewModel();

          case 37:
          return (T) viewModelCImpl.sayWordViewModel();

          case 38:
          return (T) viewModelCImpl.searchViewModel();

          case 39:
          return (T) viewModelCImpl.sentencePracticeViewModel();

          case 40:
          return (T) viewModelCImpl.speakMessageViewModel();

          case 41:
          return (T) viewModelCImpl.speakResultViewModel();

          case 43:
          return (T) viewModelCImpl.stageChooseViewModel();

          case 44:
          return (T) viewModelCImpl.videoFullscreenViewModel();

          case 45:
          return (T) viewModelCImpl.videoViewModel();

          case 46:
          return (T) viewModelCImpl.wordDetailViewModel();

          case 47:
          return (T) viewModelCImpl.wordViewModel();

          case 48:
          return (T) viewModelCImpl.wordsWordViewModel();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-scope component. It supplies the ViewModel key set and factory that Hilt uses for
   * activity ViewModels and hands out fragment, view and ViewModel builders tied to the same
   * retained component.
   */
  private static final class ActivityCImpl extends ComponentDefinitions.ApplicationComponent {
    private final ActivityCImpl activityCImpl = this;

    private final HiltSingletonComponent singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // New builder per call; it needs a SavedStateHandle before build().
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder per call, linked to this activity component; it needs a Fragment before
      // build().
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Creates a new factory object per call, passing the Application, the key set from
      // getViewModelKeys() and a fresh ViewModelCBuilder that shares this component's retained
      // parent.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(),
          new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Uses Guava's ImmutableSet.of overload taking six elements plus a varargs array. Each key
      // method is called again on every invocation, and duplicate keys would collapse into one
      // entry.
      return ImmutableSet.of(spindle.speech.container.ui.answer_question.AnswerQuestionResultViewModelKeyFactory.provideKey(),
          spindle.speech.container.ui.answer_question.AnswerQuestionViewModelKeyFactory.provideKey(),
          com.fenvalio.assignment.viewmodel.AssignmentDetailViewModelKeyFactory.provideKey(),
          com.fenvalio.assignment.viewmodel.AssignmentsViewModelKeyFactory.provideKey(),
          com.taldaro.coursebook.audio.ViewModelKeyFactory.provideViewModelKey(),
          spindle.speech.container.ui.AudioViewModelKeyProvider.keyString(),
          new String[]{com.jallelin.activity.book_quiz.BookQuizViewModelKeyProvider.provideKey(),
          com.fenvalio.bookshelf.viewmodel.BookshelfViewModelKeyProvider.provideKey(),
          com.fenvalio.certificate.CertificateViewModelKeyFactory.provideKey(),
          com.fenvalio.charts.ChartViewModelKeyFactory.provideKey(),
          com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModelKeyProvider.provideKey(),
          com.fenvalio.viewer.word.viewmodel.DetailWordViewModelKeyFactory.provideKey(),
          com.fenvalio.auth.devices.viewmodel.DeviceManagementViewModelKeyFactory.provideKey(),
          com.fenvalio.auth.edit_profile.EditProfileViewModelKeyFactory.provideKey(),
          com.taldaro.coursebook.focus.FocusViewModelKeyFactory.provideKey(),
          com.fenvalio.game.GameViewModelClassNameProvider.provideGameViewModelClassName(),
          com.jallelin.activity.interview.ViewModelKeyFactory.provideViewModelKey(),
          com.fenvalio.auth.viewmodel.LeaveUserViewModelKeyFactory.provideKey(),
          com.fenvalio.bookshelf.view.model.ViewModelKeyFactory.viewModelKey(),
          com.fenvalio.medal.MedalViewModelKey_Factory.provideKey(),
          com.fenvalio.audiobook.track.MediaControlViewModelKeyFactory.provideKey(),
          com.taldaro.coursebook.menu.MenuViewModelKeyFactory.provideKey(),
          com.fenvalio.note.viewmodel.NoteViewModelKey_Factory.provideKey(),
          com.taldaro.coursebook.note.NoteViewModelClassNameFactory.getClassName(),
          spindle.speech.container.ui.PageViewModelKeyProvider.keyString(),
          com.taldaro.coursebook.pentool.PentoolViewModelClassNameFactory.getClassName(),
          com.fenvalio.audiobook.album.PlaylistAlbumViewModelKeyFactory.provideKey(),
          com.fenvalio.audiobook.select.PlaylistViewModelKeyProvider.provideInstance(),
          com.fenvalio.audiobook.track.PlaylistTracksViewModelKeyFactory.provideKey(),
          spindle.speech.container.ui.QuestionViewModelKeyProvider.keyString(),
          com.taldaro.coursebook.note.record.RecordViewModelClassNameFactory.getClassName(),
          spindle.speech.container.ui.RecordViewModelKeyProvider.keyString(),
          com.fenvalio.redeem.RedeemViewModelKeyFactory.provideViewModelKey(),
          com.fenvalio.auth.register.RegisterViewModelKeyFactory.provideKey(),
          spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModelKeyFactory.provideKey(),
          com.jallelin.activity.review_quiz.ReviewQuizViewModelKeyFactory.provideViewModelKey(),
          com.jallelin.activity.roleplay.ViewModelKeyProvider.provideKey(),
          spindle.speech.container.ui.say_word.SayWordViewModelKeyFactory.provideViewModelKey(),
          com.taldaro.coursebook.search.SearchViewModelClassNameFactory.getClassName(),
          com.jallelin.activity.sentence_practice.ViewModelKeyFactory.provideKey(),
          com.jallelin.modal.SpeakMessageViewModelKey_Factory.provideViewModelKey(),
          spindle.speech.container.ui.SpeakResultViewModelKeyProvider.keyString(),
          com.fenvalio.bookshelf.view.chooser.StageChooseViewModelKeyProvider.provideKey(),
          com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModelKey_Factory.provideViewModelKey(),
          com.taldaro.coursebook.video.VideoViewModelClassNameFactory.getClassName(),
          com.fenvalio.words.viewmodel.WordDetailViewModelKeyFactory.provideKey(),
          com.fenvalio.viewer.word.viewmodel.WordViewModelKeyFactory.provideKey(),
          com.fenvalio.words.viewmodel.WordViewModelKeyFactory.provideKey()});
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // New builder per call; it needs a View before build().
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    private ActivityCImpl(HiltSingletonComponent singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      // Keeps only the parent references.
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectActivity(CoursebookActivity coursebookActivity) {
    }

    @Override
    public void inject(ChartActivity chartActivity) {
    }

    @Override
    public void injectWordActivity(WordActivity wordActivity) {
    }

    @Override
    public void injectWordDetailActivity(WordDetailActivity wordDetailActivity) {
    }

    @Override
    public void inject(FocusActivity focusActivity) {
    }

    @Override
    public void injectMedalActivity(MedalActivity medalActivity) {
    }

    @Override
    public void injectAttendanceActivity(com.fenvalio.attendance.AttendanceActivity attendanceActivity) {
    }

    @Override
    public void inject(DeviceManagementActivity deviceManagementActivity) {
    }

    @Override
    public void inject(SentencePracticeActivity sentencePracticeActivity) {
    }

    @Override
    public void injectVideoActivity(VideoActivity videoActivity) {
    }

    @Override
    public void inject(PlaylistTracksActivity playlistTracksActivity) {
      // Writes the field directly with the singleton UpdateAlbumUsecase at id 48, the same
      // instance PlaylistAlbumViewModel receives.
      playlistTracksActivity.updateAlbum = singletonC.updateAlbumUsecaseProvider.get();
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
    }

    @Override
    public void inject(BookshelfActivity bookshelfActivity) {
    }

    @Override
    public void inject(LeaveUserActivity leaveUserActivity) {
    }

    @Override
    public void inject(InterviewCharacterActivity interviewCharacterActivity) {
    }

    @Override
    public void inject(AssignmentDetailActivity assignmentDetailActivity) {
    }

    @Override
    public void inject(StageChooser stageChooserActivity) {
    }

    @Override
    public void inject(DeleteReadHistory deleteReadHistory) {
    }

    @Override
    public void inject(MDLStageChooseActivity mdlStageChooseActivity) {
    }

    @Override
    public void inject(ReviewQuizActivity reviewQuizActivity) {
    }

    @Override
    public void inject(UpdateProfileActivity updateProfileActivity) {
    }

    @Override
    public void inject(RoleplayActivity roleplayActivity) {
    }

    @Override
    public void inject(CertificateActivity certificateActivity) {
    }

    @Override
    public void injectNoteActivity(NoteActivity noteActivity) {
    }

    @Override
    public void inject(SpindleSpeechActivity spindleSpeechActivity) {
    }

    @Override
    public void injectSpeechActivity(RecordingActivity recordingActivity) {
    }

    @Override
    public void injectWordActivity(com.fenvalio.viewer.word.WordActivity viewerWordActivity) {
    }

    @Override
    public void inject(BookQuizActivity bookQuizActivity) {
    }

    @Override
    public void injectTileActivity(TileActivity tileActivity) {
    }

    @Override
    public void inject(PlaylistAlbumActivity playlistAlbumActivity) {
    }

    @Override
    public void inject(PlaylistSelectActivity playlistSelectActivity) {
    }

    @Override
    public void injectGameActivity(GameActivity gameActivity) {
    }

    @Override
    public void inject(RedeemActivity redeemActivity) {
    }

    @Override
    public void inject(AssignmentsActivity assignmentsActivity) {
    }
  }

  /**
   * View-scope component built by ViewCBuilder; it keeps the parent references and has no bindings
   * of its own.
   */
  private static final class ViewCImpl extends ComponentDefinitions.ViewComponent {
    private final ViewCImpl viewCImpl = this;

    private final HiltSingletonComponent singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCImpl(HiltSingletonComponent singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Fragment-scope component built by FragmentCBuilder; it shares its activity component's
   * ViewModel factory and hands out view builders.
   */
  private static final class FragmentCImpl extends ComponentDefinitions.FragmentComponent {
    private final FragmentCImpl fragmentCImpl = this;

    private final HiltSingletonComponent singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory logic, so fragment ViewModels see the same key set
      // and singleton graph; each call still builds a new factory object.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // New builder per call, linked to this fragment; it needs a View before build().
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private FragmentCImpl(HiltSingletonComponent singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void inject(SayWordFragment sayWordFragment) {
    }

    @Override
    public void injectRoleplayScenarioModal(com.jallelin.activity.roleplay.modal.RoleplayScenarioModal roleplayScenarioModal) {
    }

    @Override
    public void inject(RepeatSentenceFragment repeatSentenceFragment) {
    }

    @Override
    public void injectBookQuizModal(com.jallelin.activity.book_quiz.modal.BookQuizModal bookQuizModal) {
    }

    @Override
    public void inject(ActivityReportFragment activityReportFragment) {
    }

    @Override
    public void injectSelectOptionModal(com.jallelin.modal.SelectOptionModal selectOptionModal) {
    }

    @Override
    public void injectSentencePracticeModal(com.jallelin.activity.sentence_practice.modal.SentencePracticeModal sentencePracticeModal) {
    }

    @Override
    public void inject(AnswerQuestionResultFragment answerQuestionResultFragment) {
    }

    @Override
    public void inject(AnswerQuestionFragment answerQuestionFragment) {
    }

    @Override
    public void injectReviewQuizModal(com.jallelin.activity.review_quiz.modal.ReviewQuizModal reviewQuizModal) {
    }
  }

  /**
   * Component for a view inside a fragment, built by ViewWithFragmentCBuilder; it keeps all four
   * parent references and has no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends ComponentDefinitions.ServiceComponent {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final HiltSingletonComponent singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCImpl(HiltSingletonComponent singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Used once per service: set service(), then build().
   */
  private static final class ServiceCBuilder implements ComponentDefinitions.AudioPlayerComponent.AudioPlayerComponentBuilder {
    private Service service;

    private final HiltSingletonComponent singletonC;

    @Override
    public ComponentDefinitions.AudioPlayerComponent build() {
      // build() fails through checkBuilderRequirement if no Service was set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull rejects null here, so an explicit null fails at the setter rather than at
      // build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    private ServiceCBuilder(HiltSingletonComponent singletonC) {
      this.singletonC = singletonC;
    }
  }

  /**
   * Builds a ViewModelCImpl bound to one SavedStateHandle and to the retained component it was
   * created under.
   */
  private static final class ViewModelCBuilder implements ComponentDefinitions.ViewModelComponent.ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private final HiltSingletonComponent singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ComponentDefinitions.ViewModelComponent build() {
      // A handle is required; without one build() throws.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null at set time; a later call replaces the stored handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    private ViewModelCBuilder(HiltSingletonComponent singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Builds a ViewCImpl for one View under the given activity component.
   */
  private static final class ViewCBuilder implements ComponentDefinitions.ViewComponent.ViewComponentBuilder {
    private View view;

    private final HiltSingletonComponent singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    @Override
    public ComponentDefinitions.ViewComponent build() {
      // A View is required before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewCBuilder(HiltSingletonComponent singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Builds a ViewWithFragmentCImpl for one View under the given fragment component.
   */
  private static final class ViewWithFragmentCBuilder implements ComponentDefinitions.ServiceComponent.ServiceComponentBuilder {
    private View view;

    private final HiltSingletonComponent singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    @Override
    public ComponentDefinitions.ServiceComponent build() {
      // A View is required before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewWithFragmentCBuilder(HiltSingletonComponent singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Builds a FragmentCImpl for one Fragment under the given activity component.
   */
  private static final class FragmentCBuilder implements ComponentDefinitions.FragmentComponent.FragmentComponentBuilder {
    private Fragment fragment;

    private final HiltSingletonComponent singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    @Override
    public ComponentDefinitions.FragmentComponent build() {
      // A Fragment is required before build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentCBuilder(HiltSingletonComponent singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Builds an ActivityCImpl for one Activity under the given retained component.
   */
  private static final class ActivityCBuilder implements ComponentDefinitions.ApplicationComponent.ApplicationComponentBuilder {
    private Activity activity;

    private final HiltSingletonComponent singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ComponentDefinitions.ApplicationComponent build() {
      // An Activity is required before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }

    private ActivityCBuilder(HiltSingletonComponent singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Builds an ActivityRetainedCImpl; unlike the other builders it needs no seed object.
   */
  private static final class ActivityRetainedCBuilder implements ComponentDefinitions.ActivityComponent.ActivityComponentBuilder {
    private final HiltSingletonComponent singletonC;

    @Override
    public ComponentDefinitions.ActivityComponent build() {
      return new ActivityRetainedCImpl(singletonC);
    }

    private ActivityRetainedCBuilder(HiltSingletonComponent singletonC) {
      this.singletonC = singletonC;
    }
  }

  /**
   * Collects modules for the component. Only applicationContextModule must be set; every other
   * module left null gets a new default instance in build().
   */
  public static final class Builder {
    private com.jallelin.service.ActivityApiModule activityApiModule;

    private com.jallelin.service.ApiServiceModule apiServiceModule;

    private ApplicationContextModule applicationContextModule;

    private com.jallelin.service.ChatRecordApiModule chatRecordApiModule;

    private app.di.factories.DeviceModule dataSourceModule;

    private app.di.DatabaseModule databaseModules;

    private app.di.DataSourceModule datasourceModule;

    private com.fenvalio.data.di.network.NetworkModule networkModule;

    private app.di.factories.DomainModule repositoryModule;

    private app.di.RepositoryModule stageRepositoryModule;

    private ServiceModule lauraServiceModule;

    private app.di.factories.NetworkModule serviceModule;

    private com.fenvalio.audiobook.player.di.PlayerModule simpleMediaModule;

    public Builder activityApiModule(com.jallelin.service.ActivityApiModule activityApiModule) {
      // Rejects null; a later call replaces the stored module.
      this.activityApiModule = Preconditions.checkNotNull(activityApiModule);
      return this;
    }

    public Builder apiServiceModule(com.jallelin.service.ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ComponentDefinitions.AppSingletonComponent build() {
      // Modules left unset are created here with their no-argument constructors. For example, a
      // caller that sets only applicationContextModule gets twelve default modules and one
      // supplied one.
      if (activityApiModule == null) {
        activityApiModule = new com.jallelin.service.ActivityApiModule();
      }
      if (apiServiceModule == null) {
        apiServiceModule = new com.jallelin.service.ApiServiceModule();
      }
      // Throws if applicationContextModule was never set, since no default can supply the Context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (chatRecordApiModule == null) {
        chatRecordApiModule = new com.jallelin.service.ChatRecordApiModule();
      }
      if (dataSourceModule == null) {
        dataSourceModule = new app.di.factories.DeviceModule();
      }
      if (databaseModules == null) {
        databaseModules = new app.di.DatabaseModule();
      }
      if (datasourceModule == null) {
        datasourceModule = new app.di.DataSourceModule();
      }
      if (networkModule == null) {
        networkModule = new com.fenvalio.data.di.network.NetworkModule();
      }
      if (repositoryModule == null) {
        repositoryModule = new app.di.factories.DomainModule();
      }
      if (stageRepositoryModule == null) {
        stageRepositoryModule = new app.di.RepositoryModule();
      }
      if (lauraServiceModule == null) {
        lauraServiceModule = new ServiceModule();
      }
      if (serviceModule == null) {
        serviceModule = new app.di.factories.NetworkModule();
      }
      if (simpleMediaModule == null) {
        simpleMediaModule = new com.fenvalio.audiobook.player.di.PlayerModule();
      }
      // The arguments are in the constructor's order. lauraServiceModule fills the
      // serviceModuleParam slot and serviceModule fills serviceModuleParam2. stageRepositoryModule
      // follows repositoryModule.
      return new HiltSingletonComponent(activityApiModule, apiServiceModule, applicationContextModule,
          chatRecordApiModule, dataSourceModule, databaseModules, datasourceModule, networkModule,
          repositoryModule, stageRepositoryModule, lauraServiceModule, serviceModule, simpleMediaModule);
    }

    public Builder chatRecordApiModule(com.jallelin.service.ChatRecordApiModule chatRecordApiModule) {
      this.chatRecordApiModule = Preconditions.checkNotNull(chatRecordApiModule);
      return this;
    }

    public Builder dataSourceModule(app.di.factories.DeviceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder databaseModules(app.di.DatabaseModule databaseModules) {
      this.databaseModules = Preconditions.checkNotNull(databaseModules);
      return this;
    }

    public Builder datasourceModule(app.di.DataSourceModule datasourceModule) {
      this.datasourceModule = Preconditions.checkNotNull(datasourceModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder lauraSecurityModule(com.jallelin.security.SecurityModule lauraSecurityModule) {
      Preconditions.checkNotNull(lauraSecurityModule);
      return this;
    }

    public Builder networkModule(com.fenvalio.data.di.network.NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repositoryModule(app.di.factories.DomainModule repositoryModule) {
      // Fills repositoryModule, the DomainModule that deviceRepository() uses.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder repositoryModule(app.di.RepositoryModule repositoryModule) {
      // Same method name as above; Java picks the overload by the argument's static type, and this
      // one fills stageRepositoryModule.
      this.stageRepositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Stored as serviceModule, the module behind the app.di.factories service factories, not
     * the one used by speechApi().
     */
    public Builder serviceModule(app.di.factories.NetworkModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      // Overload for ServiceModule; it fills lauraServiceModule, which speechApi() reads.
      this.lauraServiceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder simpleMediaModule(com.fenvalio.audiobook.player.di.PlayerModule simpleMediaModule) {
      this.simpleMediaModule = Preconditions.checkNotNull(simpleMediaModule);
      return this;
    }

    /**
     * Private, so instances come only from HiltSingletonComponent.builder().
     */
    private Builder() {
    }
  }
}
