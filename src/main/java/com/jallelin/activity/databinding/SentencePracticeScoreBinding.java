/*
 * Binds the sentence practice layout to its view model, keeping the record button and score box in
 * step with three LiveData values: decibel level, record state and score text. Bits in dirtyFlags
 * mark what changed: 0x1 decibel, 0x2 record state, 0x4 score text, 0x8 a new view model and 0x10
 * a full invalidate. LiveData callbacks and setViewModel set these bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, rereads only the affected values and
 * passes them to the static binders of RecordButton and ScoreBox.
 */
package com.jallelin.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SentencePracticeScoreBinding extends com.jallelin.activity.databinding.SentencePracticeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;    private long dirtyFlags = -1L;

	public SentencePracticeScoreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots: the root at 0, then the record button at 1 and the score box at 2, both
		// found by their binding tags, then the header, timeline, footer and hint trigger at 3 to
		// 6 by id.
		this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds) );
	}

	private SentencePracticeScoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount 3 reserves observer slots 0, 1 and 2 for decibel, record state and score
		// text, the indices that onFieldChange switches on.
		super( bindingComponent, root, 3, (androidx.recyclerview.widget.RecyclerView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (com.jallelin.component.Header) bindings[3], (com.jallelin.component.AssistButton) bindings[6], (com.jallelin.component.record.RecordButton) bindings[1], (com.jallelin.component.ScoreBox) bindings[2] );
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag( null );
		this.record.setTag( null );
		// Tags read while mapping the root, record button and score box are cleared once the views
		// are captured.
		this.scoreBox.setTag( null );
		setRootTag( root );
		invalidateAll();
	}
	
	static{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( com.jallelin.activity.R.id.header, 3 );
		sViewsWithIds.put( com.jallelin.activity.R.id.chat_timeline, 4 );
		sViewsWithIds.put( com.jallelin.activity.R.id.footer, 5 );
		sViewsWithIds.put( com.jallelin.activity.R.id.hint_trigger, 6 );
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

	private boolean onChangeViewModelRecordState(androidx.lifecycle.LiveData<Integer> ViewModelRecordState, int fieldId) {
		if( fieldId == com.jallelin.activity.BR._all ) {
			synchronized(this) {
				this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelScoreBoxText(androidx.lifecycle.LiveData<String> ViewModelScoreBoxText, int fieldId) {
		if( fieldId == com.jallelin.activity.BR._all ) {
			synchronized(this) {
				this.dirtyFlags |= 0x4L;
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
			// 0x10 lies inside all three masks 0x19, 0x1a and 0x1c, so a full pass refreshes every
			// bound value.
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int Variable, @Nullable Object variable) {
		boolean variableSet = true;
		if( com.jallelin.activity.BR.viewModel == Variable) {
			setViewModel((com.jallelin.activity.sentence_practice.SentencePracticeViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slots outside 0 to 2 fall through to false, so no rebind is requested for them.
		switch( localFieldId ) {
			case 0 :
			return onChangeViewModelDecibel((androidx.lifecycle.LiveData<Integer>) object, fieldId);
			case 1 :
			return onChangeViewModelRecordState((androidx.lifecycle.LiveData<Integer>) object, fieldId);
			case 2 :
			return onChangeViewModelScoreBoxText((androidx.lifecycle.LiveData<String>) object, fieldId);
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
		androidx.lifecycle.LiveData<String> viewModelScoreBoxText = null;
		androidx.lifecycle.LiveData<Integer> viewModelDecibel = null;
		String viewModelScoreBoxTextGetValue = null;
		androidx.lifecycle.LiveData<Integer> viewModelRecordState = null;
		com.jallelin.activity.sentence_practice.SentencePracticeViewModel viewModel = this.viewModel;

		// Example: a new view model sets 0x8. Each of 0x19, 0x1a and 0x1c includes 0x8, so all
		// three LiveData objects are fetched from the new model and re-registered before binding.
		if ((dirtyFlags & 0x1fL) != 0) {
			if ((dirtyFlags & 0x19L) != 0) {

				if (viewModel != null) {
					// viewModel.decibelLevel
					viewModelDecibel = viewModel.getDecibelLevel();
				}
				updateLiveDataRegistration(0, viewModelDecibel);

				if (viewModelDecibel != null) {
					// viewModel.decibelLevel.getValue()
					viewModelDecibelGetValue = ViewDataBinding.safeUnbox(viewModelDecibel.getValue());
				}
			}
			// A record state change alone leaves the flags at 0x2. 0x2 & 0x1a is nonzero while 0x2
			// & 0x19 and 0x2 & 0x1c are zero, so only bindRecordState runs.
			if ((dirtyFlags & 0x1aL) != 0) {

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
			if ((dirtyFlags & 0x1cL) != 0) {

				if (viewModel != null) {
					// viewModel.scoreBoxText
					viewModelScoreBoxText = viewModel.getScoreBoxText();
				}
				updateLiveDataRegistration(2, viewModelScoreBoxText);

				// Unlike the integers, the score text is not unboxed, so a missing model or an
				// empty LiveData passes null to ScoreBox.bindText.
				if (viewModelScoreBoxText != null) {
					// viewModel.scoreBoxText.getValue()
					viewModelScoreBoxTextGetValue = viewModelScoreBoxText.getValue();
				}
			}
		}
		if ((dirtyFlags & 0x19L) != 0) {
			com.jallelin.component.record.RecordButton.bindDecibel(this.record, viewModelDecibelGetValue);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			com.jallelin.component.record.RecordButton.bindRecordState(this.record, viewModelRecordStateGetValue);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			com.jallelin.component.ScoreBox.bindText(this.scoreBox, viewModelScoreBoxTextGetValue);
		}
	}
	@Override
	public void setViewModel(@Nullable com.jallelin.activity.sentence_practice.SentencePracticeViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(com.jallelin.activity.BR.viewModel);
		// Flag 0x8 makes the next pass refetch all three LiveData from this model, and
		// notifyPropertyChanged reports the swap under BR.viewModel.
		super.requestRebind();
	}

}
