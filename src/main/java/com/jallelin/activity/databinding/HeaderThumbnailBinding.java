/*
 * Base type for bindings of the header_thumbnail layout, exposing the header and thumbnail image
 * views as final fields that subclass constructors set once. Its static inflate and bind helpers
 * either inflate the layout or wrap an existing view through ViewDataBinding. The undeprecated
 * overloads forward to the deprecated ones with DataBindingUtil's default component, and
 * CardHeaderThumbnailBinding is one subclass that supplies the views.
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HeaderThumbnailBinding extends ViewDataBinding  {

	@NonNull
	public final com.jallelin.component.Header header;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView thumbnailImage;

	protected HeaderThumbnailBinding(Object bindingComponent, View root, int localFieldCount, com.jallelin.component.Header header, androidx.appcompat.widget.AppCompatImageView thumbnailImage) {
		super(bindingComponent, root, localFieldCount);
		this.header = header;
		this.thumbnailImage = thumbnailImage;
	}

	@Deprecated
	@NonNull
	public static HeaderThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// inflateInternal inflates header_thumbnail into root, attaching it only when attachToRoot
		// is true. It returns the binding the data binding mapper creates for that layout, cast to
		// this type.
		return (HeaderThumbnailBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.header_thumbnail, root, attachToRoot, bindingComponent );
	}

	@Deprecated
	@NonNull
	public static HeaderThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return (HeaderThumbnailBinding) ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.header_thumbnail, null, false, bindingComponent );
	}

	@Deprecated
	public static HeaderThumbnailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Wraps a view already inflated from header_thumbnail instead of inflating a new one.
		return (HeaderThumbnailBinding)bind(bindingComponent, view, com.jallelin.activity.R.layout.header_thumbnail);
	}

	@NonNull
	public static HeaderThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
	}

	@NonNull
	public static HeaderThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate( inflater, DataBindingUtil.getDefaultComponent() );
	}

	public static HeaderThumbnailBinding bind(@NonNull View view) {
		return bind( view, DataBindingUtil.getDefaultComponent() );
	}


}
