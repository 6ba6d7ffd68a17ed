/*
 * Registers BookQuizViewModel with Hilt's view model support in two parts. One part binds it into
 * the string-keyed ViewModel map in the view model component. The other adds the same class name
 * to the key set in the activity-retained component.
 */
package com.jallelin.activity.book_quiz;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ViewModelComponent;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BookQuizViewModel.class
)
public final class BookQuizViewModelModule {
  /**
   * Private constructor: the outer class is never instantiated and only groups the two nested
   * modules.
   */
  private BookQuizViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.jallelin.activity.book_quiz.BookQuizViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(BookQuizViewModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String getClassName() {
      return "com.jallelin.activity.book_quiz.BookQuizViewModel";
    }
  }
}
