package com.jallelin.activity.book_quiz;

import androidx.lifecycle.y0_2;

import dagger.hilt.android.internal.lifecycle.d_2;
import dagger.hilt.e_2;

import dagger.Module;
import dagger.Provides;

import app.hilt.f_2;

@a7.a_2(
    topLevelClass = BookQuizViewModel.class
)
public final class BookQuizViewModelModule {
  /**
   * Holder for the nested modules only; never instantiated.
   */
  private BookQuizViewModelModule() {
  }

  @Module
  @e_2(f_2.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @p6.a_2
    @p7.d_2
    @p7.h_2("com.jallelin.activity.book_quiz.BookQuizViewModel")
    @d_2
    public abstract y0_2 bind(BookQuizViewModel viewModel);
  }

  @Module
  @e_2(r6.b_2.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @p7.e_2
    @d_2.a_2
    public static String getClassName() {
      // Must stay identical to the string on bind above and to BookQuizViewModel's fully qualified
      // name.
      return "com.jallelin.activity.book_quiz.BookQuizViewModel";
    }
  }
}
