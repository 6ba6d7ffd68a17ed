/*
 * Binds the roleplay layout to a view model and keeps its record button in step with two LiveData
 * values, decibel level and record state. Bits in dirtyFlags record what changed: 0x1 decibel, 0x2
 * record state, 0x4 a new view model, 0x8 a full invalidate. LiveData callbacks and setViewModel
 * set these bits and ask for a rebind. executeBindings then takes and clears the bits under the
 * lock, rereads only the affected values and pushes them to RecordButton's static binders.
 */
package com.jallelin.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoleplayBinding2 extends RoleplayBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;    private long dirtyFlags = -1L;

	public RoleplayBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots: the root at 0, the record button at 1 found by its binding tag, and the
		// five id-mapped views at 2 to 6.
		this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds) );
	}

	private RoleplayBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount 2 reserves observer slots 0 and 1, the indices used for decibel and
		// record state in onFieldChange and updateLiveDataRegistration.
		super( bindingComponent, root, 2, (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (com.jallelin.component.Header) bindings[2], (com.jallelin.component.AssistButton) bindings[6], (com.jallelin.component.record.RecordButton) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[5] );
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag( null );
		this.record.setTag( null );
		setRootTag( root );
		invalidateAll();
	}
	
	static{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( com.jallelin.activity.R.id.header, 2 );
		sViewsWithIds.put( com.jallelin.activity.R.id.chat_timeline, 3 );
		sViewsWithIds.put( com.jallelin.activity.R.id.footer, 4 );
		sViewsWithIds.put( com.jallelin.activity.R.id.action_button, 5 );
		sViewsWithIds.put( com.jallelin.activity.R.id.hint_trigger, 6 );
	}

	private boolean onChangeViewModelRecordState(androidx.lifecycle.LiveData<Integer> ViewModelRecordState, int fieldId) {
		if( fieldId == com.jallelin.activity.BR._all ) {
			synchronized(this) {
				this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelDecibel(androidx.lifecycle.LiveData<Integer> ViewModelDecibel, int fieldId) {
		if( fieldId == com.jallelin.activity.BR._all ) {
			synchronized(this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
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
			// 0x8 falls inside both masks 0xd and 0xe, so a full pass refreshes decibel and record
			// state together.
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int Variable, @Nullable Object variable) {
		boolean variableSet = true;
		if( com.jallelin.activity.BR.viewModel == Variable) {
			setViewModel((com.jallelin.activity.roleplay.RoleplayViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch( localFieldId ) {
			case 0 :
			// Returning true from these handlers tells ViewDataBinding the change matters, which
			// schedules executeBindings.
			return onChangeViewModelDecibel((androidx.lifecycle.LiveData<Integer>) object, fieldId);
			case 1 :
			return onChangeViewModelRecordState((androidx.lifecycle.LiveData<Integer>) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int viewModelDecibelGetValue = 0;
		int viewModelRecordStateGetValue = 0;
		androidx.lifecycle.LiveData<Integer> viewModelDecibel = null;
		androidx.lifecycle.LiveData<Integer> viewModelRecordState = null;
		com.jallelin.activity.VoiceChatViewModel viewModel = this.mViewModel;

		// Example: a decibel update alone leaves the flags at 0x1. 0x1 & 0xd is nonzero while 0x1
		// & 0xe is zero, so only the decibel value is reread and only bindDecibel runs.
		if ((dirtyFlags & 0xfL) != 0) {
			if ((dirtyFlags & 0xdL) != 0) {

				if (viewModel != null) {
					// viewModel.decibelLevel
					viewModelDecibel = viewModel.getDecibelLevel();
				}
				// Re-registering slot 0 on each decibel pass ties the observer to whatever
				// LiveData the current view model returns.
				updateLiveDataRegistration(0, viewModelDecibel);

				// safeUnbox turns a null Integer into 0, so a LiveData with no value yet binds as
				// 0.
				if (viewModelDecibel != null) {
					// viewModel.decibelLevel.getValue()
					viewModelDecibelGetValue = ViewDataBinding.safeUnbox(viewModelDecibel.getValue());
				}
			}
			if ((dirtyFlags & 0xeL) != 0) {

				if (viewModel != null) {
					// viewModel.recordStateLive
					viewModelRecordState = viewModel.getRecordStateLive();
				}
				updateLiveDataRegistration(1, viewModelRecordState);

				if (viewModelRecordState != null) {
					// viewModel.recordStateLive.getValue()
					viewModelRecordStateGetValue = ViewDataBinding.safeUnbox(viewModelRecordState.getValue());
				}
			}
		}
		if ((dirtyFlags & 0xdL) != 0) {
			com.jallelin.component.record.RecordButton.bindDecibel(this.record, viewModelDecibelGetValue);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			com.jallelin.component.record.RecordButton.bindRecordState(this.record, viewModelRecordStateGetValue);
		}
	}
	@Override
	public void setViewModel(@Nullable com.jallelin.activity.roleplay.RoleplayViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		// Notifying BR.viewModel reports the swap to property observers. requestRebind then
		// schedules the pass that rereads both LiveData values through masks 0xd and 0xe.
		notifyPropertyChanged(com.jallelin.activity.BR.viewModel);
		super.requestRebind();
	}

}
