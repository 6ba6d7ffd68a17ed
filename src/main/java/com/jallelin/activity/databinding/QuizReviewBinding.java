/*
 * Base type for bindings of the quiz_review layout, exposing its start button, phonics
 * RecyclerView and three SpindleText views as final fields. Subclass constructors fill these
 * fields once. The static helpers obtain an instance either by inflating quiz_review or by
 * wrapping an already inflated view, and the short overloads take the binding component from
 * DataBindingUtil's default.
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;

public abstract class QuizReviewBinding extends ViewDataBinding  {

	@NonNull
	public final SpindleText quizReview;
	@NonNull
	public final AppCompatButton quizReviewStart;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView quizReviewTypePhonics;
	@NonNull
	public final SpindleText quizReviewTypeWords;
	@NonNull
	public final SpindleText quizReviewTypeWordsTitle;

	/**
	 * localFieldCount tells ViewDataBinding how many observable slots the subclass will track. The
	 * view arguments arrive already cast from the subclass's mapped view array, and each is stored
	 * once in a final field.
	 */
	protected QuizReviewBinding(Object bindingComponent, View root, int localFieldCount, SpindleText quizReview, AppCompatButton quizReviewStart, androidx.recyclerview.widget.RecyclerView quizReviewTypePhonics, SpindleText quizReviewTypeWords, SpindleText quizReviewTypeWordsTitle) {
		super(bindingComponent, root, localFieldCount);
		this.quizReview = quizReview;
		this.quizReviewStart = quizReviewStart;
		this.quizReviewTypePhonics = quizReviewTypePhonics;
		this.quizReviewTypeWords = quizReviewTypeWords;
		this.quizReviewTypeWordsTitle = quizReviewTypeWordsTitle;
	}

	@Deprecated
	@NonNull
	public static QuizReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// Inflates quiz_review under root, adding the inflated hierarchy to it only when
		// attachToRoot is true.
		return (QuizReviewBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.quiz_review, root, attachToRoot, bindingComponent );
	}

	@Deprecated
	@NonNull
	public static QuizReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// With no parent the inflated root stays detached, and the caller adds it to a container
		// itself.
		return (QuizReviewBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.quiz_review, null, false, bindingComponent );
	}

	@Deprecated
	public static QuizReviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (QuizReviewBinding)bind(bindingComponent, view, com.jallelin.activity.R.layout.quiz_review);
	}

	@NonNull
	public static QuizReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
	}

	@NonNull
	public static QuizReviewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate( inflater, DataBindingUtil.getDefaultComponent() );
	}

	public static QuizReviewBinding bind(@NonNull View view) {
		// Wraps an existing quiz_review view instead of inflating, using the default component.
		return bind( view, DataBindingUtil.getDefaultComponent() );
	}


}
