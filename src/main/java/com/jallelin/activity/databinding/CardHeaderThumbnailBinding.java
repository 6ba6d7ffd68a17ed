/*
 * Connects a CardView-rooted card layout to a header and a thumbnail image, with no bound
 * variables or observed fields. The public constructor maps views into a three-slot array (card
 * root 0, header 1, thumbnail 2). It passes the header and thumbnail up to HeaderThumbnailBinding,
 * then schedules a first pass whose executeBindings only clears the dirty flag.
 */
package com.jallelin.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardHeaderThumbnailBinding extends HeaderThumbnailBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * dirtyFlags starts at -1, with every bit set, so hasPendingBindings reports work before any
	 * pass. invalidateAll then narrows it to 0x1.
	 */
	@NonNull
	private final androidx.cardview.widget.CardView cardRoot;    private long dirtyFlags = -1L;

	public CardHeaderThumbnailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds) );
	}

	private CardHeaderThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super( bindingComponent, root, 0, (com.jallelin.component.Header) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2] );
		this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
		// Clearing the card's tag removes the marker read during mapping, and setRootTag then
		// stores this binding on the root view.
		this.cardRoot.setTag( null );
		setRootTag( root );
		invalidateAll();
	}
	
	static{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( com.jallelin.activity.R.id.header, 1 );
		sViewsWithIds.put( com.jallelin.activity.R.id.thumbnail, 2 );
	}


	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int Variable, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}
}
