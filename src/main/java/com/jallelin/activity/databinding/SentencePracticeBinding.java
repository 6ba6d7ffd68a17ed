/*
 * Base type for bindings of the activity_sentence_practice layout. It holds a @Bindable
 * SentencePracticeViewModel, plus the layout's timeline, footer, header, hint trigger, record
 * button and score box as final fields. Subclasses assign the views once in their constructors and
 * implement setViewModel to store the model and schedule a rebind. The static helpers return an
 * instance by inflating the layout or by wrapping an existing view, and the short overloads
 * default the binding component from DataBindingUtil.
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SentencePracticeBinding extends ViewDataBinding  {

	@Bindable
	protected com.jallelin.activity.sentence_practice.SentencePracticeViewModel viewModel;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView chatTimeline;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout footer;
	@NonNull
	public final com.jallelin.component.Header header;
	@NonNull
	public final com.jallelin.component.AssistButton hintTrigger;
	@NonNull
	public final com.jallelin.component.record.RecordButton record;
	@NonNull
	public final com.jallelin.component.ScoreBox scoreBox;

	protected SentencePracticeBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView chatTimeline, androidx.constraintlayout.widget.ConstraintLayout footer, com.jallelin.component.Header header, com.jallelin.component.AssistButton hintTrigger, com.jallelin.component.record.RecordButton record, com.jallelin.component.ScoreBox scoreBox) {
		super(bindingComponent, root, localFieldCount);
		this.chatTimeline = chatTimeline;
		this.footer = footer;
		this.header = header;
		this.hintTrigger = hintTrigger;
		this.record = record;
		this.scoreBox = scoreBox;
	}
	@Nullable
	public com.jallelin.activity.sentence_practice.SentencePracticeViewModel getViewModel(){
		return viewModel;
	}
	/**
	 * Implementations must mark the model dirty and request a rebind so the views pick up the new
	 * model's values.
	 */
	public abstract void setViewModel(@Nullable com.jallelin.activity.sentence_practice.SentencePracticeViewModel ViewModel);

	@Deprecated
	@NonNull
	public static SentencePracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// Inflates activity_sentence_practice and casts the binding that the data binding mapper
		// builds for it.
		return (SentencePracticeBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.activity_sentence_practice, root, attachToRoot, bindingComponent );
	}

	@Deprecated
	@NonNull
	public static SentencePracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (SentencePracticeBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.activity_sentence_practice, null, false, bindingComponent );
	}

	@Deprecated
	public static SentencePracticeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Wraps a view already inflated from activity_sentence_practice rather than inflating a
		// new one.
		return (SentencePracticeBinding)bind(bindingComponent, view, com.jallelin.activity.R.layout.activity_sentence_practice);
	}

	@NonNull
	public static SentencePracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
	}

	@NonNull
	public static SentencePracticeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate( inflater, DataBindingUtil.getDefaultComponent() );
	}

	public static SentencePracticeBinding bind(@NonNull View view) {
		return bind( view, DataBindingUtil.getDefaultComponent() );
	}


}
