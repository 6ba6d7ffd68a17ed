/*
 * Base type for bindings of the dialog_book_quiz layout, exposing a start button and a thumbnail
 * image as final fields that subclass constructors set once. The static helpers inflate
 * dialog_book_quiz or wrap an existing view through ViewDataBinding. The undeprecated overloads
 * forward with DataBindingUtil's default component, and CardThumbnailBinding is one subclass.
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class StartThumbnailBinding extends ViewDataBinding  {

	@NonNull
	public final androidx.appcompat.widget.AppCompatButton startButton;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView thumbnailImage;

	/**
	 * Parameter order is button then image; callers pass views from their own mapped arrays in
	 * this order.
	 */
	protected StartThumbnailBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatButton startButton, androidx.appcompat.widget.AppCompatImageView thumbnailImage) {
		super(bindingComponent, root, localFieldCount);
		this.startButton = startButton;
		this.thumbnailImage = thumbnailImage;
	}

	@Deprecated
	@NonNull
	public static StartThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// attachToRoot decides whether the inflated hierarchy is added to root or only uses it as
		// a parent.
		return (StartThumbnailBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.dialog_book_quiz, root, attachToRoot, bindingComponent );
	}

	@Deprecated
	@NonNull
	public static StartThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates without a parent, so the root stays detached until the caller adds it.
		return (StartThumbnailBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.dialog_book_quiz, null, false, bindingComponent );
	}

	@Deprecated
	public static StartThumbnailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (StartThumbnailBinding)bind(bindingComponent, view, com.jallelin.activity.R.layout.dialog_book_quiz);
	}

	@NonNull
	public static StartThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
	}

	@NonNull
	public static StartThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate( inflater, DataBindingUtil.getDefaultComponent() );
	}

	public static StartThumbnailBinding bind(@NonNull View view) {
		// Binds to a view already inflated from dialog_book_quiz, using the default component.
		return bind( view, DataBindingUtil.getDefaultComponent() );
	}


}
