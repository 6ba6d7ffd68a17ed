package com.jallelin.activity.review_quiz.modal;

import dagger.hilt.InstallIn;

// Entry point through which the fragment component injects ReviewQuizFragment.
@a7.a_2(topLevelClass = ReviewQuizFragment.class)
@c7.e_2
@InstallIn(r6.c_2.class)
public interface ReviewQuizFragmentInjector {

    /**
     * Called at most once per fragment, from the guarded inject() method.
     */
    void injectReviewQuizFragment(ReviewQuizFragment reviewQuizFragment);
}
