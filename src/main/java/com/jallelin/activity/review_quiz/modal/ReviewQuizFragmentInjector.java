package com.jallelin.activity.review_quiz.modal;

import dagger.hilt.InstallIn;

// Entry point through which the fragment component injects ReviewQuizFragment.
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ReviewQuizModal.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ReviewQuizFragmentInjector {

    /**
     * Called at most once per fragment, from the guarded inject() method.
     */
    void injectReviewQuizModal(ReviewQuizModal reviewQuizFragment);
}
