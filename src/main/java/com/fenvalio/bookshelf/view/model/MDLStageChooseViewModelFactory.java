/*
 * Dagger factory that builds MDLStageChooseViewModel from a SavedStateHandle, an OpenBookUsecase,
 * six use cases from the mdl.usecase package and a Context. create stores nine providers. Each
 * get() reads all nine and calls newInstance, which forwards the values to the view model
 * constructor. When editing, match providers by their declared types, not by their names;
 * bookshelfRepositoryProvider, for example, supplies an OpenBookUsecase.
 */
package com.fenvalio.bookshelf.view.model;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.fenvalio.bookshelf.OpenBookUsecase;
import com.fenvalio.bookshelf.view.mdl.usecase.FetchSpeakUpV4Usecase;
import com.fenvalio.bookshelf.view.mdl.usecase.GetLauraContextIdUsecase;
import com.fenvalio.bookshelf.view.mdl.usecase.GetStageByAssignmentUsecase;
import com.fenvalio.bookshelf.view.mdl.usecase.SaveRecentEntityUsecase;
import com.fenvalio.bookshelf.view.mdl.usecase.SaveRecentStageEntityUsecase;
import com.fenvalio.bookshelf.view.mdl.usecase.SaveRecentStageUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class MDLStageChooseViewModelFactory implements Factory<MDLStageChooseViewModel> {
  /**
   * Supplies the handle for this view model instance; the view model binding is installed in
   * ViewModelComponent by MDLStageChooseViewModelModule.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OpenBookUsecase> bookshelfRepositoryProvider;

  private final Provider<FetchSpeakUpV4Usecase> subunitListUseCaseProvider;

  /**
   * Supplies the SaveRecentStageUsecase; newInstance passes it seventh in the constructor call,
   * not fourth as in its own parameter list.
   */
  private final Provider<SaveRecentStageUsecase> subunitToggleUseCaseProvider;

  private final Provider<SaveRecentEntityUsecase> stageProgressUseCaseProvider;

  private final Provider<GetStageByAssignmentUsecase> stageLoadUseCaseProvider;

  /**
   * Supplies the SaveRecentStageEntityUsecase; newInstance passes it fourth in the constructor
   * call, ahead of the SaveRecentEntityUsecase.
   */
  private final Provider<SaveRecentStageEntityUsecase> stageSelectionUseCaseProvider;

  private final Provider<GetLauraContextIdUsecase> readHistoryUseCaseProvider;

  private final Provider<Context> contextProvider;

  public MDLStageChooseViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OpenBookUsecase> bookshelfRepositoryProvider,
      Provider<FetchSpeakUpV4Usecase> subunitListUseCaseProvider,
      Provider<SaveRecentStageUsecase> subunitToggleUseCaseProvider,
      Provider<SaveRecentEntityUsecase> stageProgressUseCaseProvider,
      Provider<GetStageByAssignmentUsecase> stageLoadUseCaseProvider,
      Provider<SaveRecentStageEntityUsecase> stageSelectionUseCaseProvider,
      Provider<GetLauraContextIdUsecase> readHistoryUseCaseProvider,
      Provider<Context> contextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bookshelfRepositoryProvider = bookshelfRepositoryProvider;
    this.subunitListUseCaseProvider = subunitListUseCaseProvider;
    this.subunitToggleUseCaseProvider = subunitToggleUseCaseProvider;
    this.stageProgressUseCaseProvider = stageProgressUseCaseProvider;
    this.stageLoadUseCaseProvider = stageLoadUseCaseProvider;
    this.stageSelectionUseCaseProvider = stageSelectionUseCaseProvider;
    this.readHistoryUseCaseProvider = readHistoryUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  public static MDLStageChooseViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OpenBookUsecase> bookshelfRepositoryProvider,
      Provider<FetchSpeakUpV4Usecase> subunitListUseCaseProvider,
      Provider<SaveRecentStageUsecase> subunitToggleUseCaseProvider,
      Provider<SaveRecentEntityUsecase> stageProgressUseCaseProvider,
      Provider<GetStageByAssignmentUsecase> stageLoadUseCaseProvider,
      Provider<SaveRecentStageEntityUsecase> stageSelectionUseCaseProvider,
      Provider<GetLauraContextIdUsecase> readHistoryUseCaseProvider,
      Provider<Context> contextProvider) {
    return new MDLStageChooseViewModelFactory(savedStateHandleProvider, bookshelfRepositoryProvider, subunitListUseCaseProvider, subunitToggleUseCaseProvider, stageProgressUseCaseProvider, stageLoadUseCaseProvider, stageSelectionUseCaseProvider, readHistoryUseCaseProvider, contextProvider);
  }

  public static MDLStageChooseViewModel newInstance(SavedStateHandle savedStateHandle,
      OpenBookUsecase bookshelfRepository, FetchSpeakUpV4Usecase subunitListUseCase,
      SaveRecentStageUsecase subunitToggleUseCase,
      SaveRecentEntityUsecase stageProgressUseCase, GetStageByAssignmentUsecase stageLoadUseCase,
      SaveRecentStageEntityUsecase stageSelectionUseCase,
      GetLauraContextIdUsecase readHistoryUseCase, Context context) {
    // Arguments follow the view model constructor order, which differs from this method's
    // parameter order only in those two use cases trading places, fourth and seventh. Because the
    // two types differ, a call that put them in the wrong slots would not compile.
    return new MDLStageChooseViewModel(savedStateHandle, bookshelfRepository, subunitListUseCase, stageSelectionUseCase, stageProgressUseCase, stageLoadUseCase, subunitToggleUseCase, readHistoryUseCase, context);
  }

  @Override
  public MDLStageChooseViewModel get() {
    // Provider reads follow newInstance's parameter order, not the constructor's. Each call builds
    // a new view model from values read anew from all nine providers, and an exception from any
    // provider aborts construction.
    return newInstance(savedStateHandleProvider.get(), bookshelfRepositoryProvider.get(), subunitListUseCaseProvider.get(), subunitToggleUseCaseProvider.get(), stageProgressUseCaseProvider.get(), stageLoadUseCaseProvider.get(), stageSelectionUseCaseProvider.get(), readHistoryUseCaseProvider.get(), contextProvider.get());
  }
}
