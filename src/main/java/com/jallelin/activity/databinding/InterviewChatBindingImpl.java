/*
 * Drives the interview chat screen from an InterviewCharacterViewModel. It watches five LiveData
 * values (selected character, its name, activity detail, decibel level and record state) and
 * pushes them into the avatar, name, book cover and record button. Each source owns one bit of
 * dirtyFlags, setViewModel owns 0x20 and invalidateAll owns 0x40. onFieldChange sets a source's
 * bit when its LiveData changes, and executeBindings later refreshes only the views whose mask
 * overlaps the saved bits. mapBindings fills slots 1 to 4 with the expression-bound views and
 * slots 5 to 10 with the id-only views from sViewsWithIds.
 */
package com.jallelin.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jallelin.activity.R;
import com.jallelin.activity.BR;
import com.jallelin.activity.interview.InterviewCharacterViewModel;
import com.jallelin.activity.interview.model.InterviewCharacter;
import com.jallelin.component.AssistButton;
import com.jallelin.component.Header;
import com.jallelin.component.record.RecordButton;
import com.jallelin.utils.ImageBindings;

public class InterviewChatBindingImpl extends InterviewChatBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header, 5);
    sViewsWithIds.put(R.id.chat_context, 6);
    sViewsWithIds.put(R.id.chat_context_profile_talking_with, 7);
    sViewsWithIds.put(R.id.chat_timeline, 8);
    sViewsWithIds.put(R.id.footer, 9);
    sViewsWithIds.put(R.id.help_trigger, 10);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The value -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces it
   * with 0x40.
   */
  private long dirtyFlags = -1L;

  public InterviewChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private InterviewChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of LiveData registrations, ids 0 to 4, which must match the cases of
    // onFieldChange and the ids passed to updateLiveDataRegistration. The third argument is null,
    // so chatContextBookTitle is always null for this binding.
    super(bindingComponent, root, 5
        , (View) bindings[6]
        , (AppCompatImageView) bindings[3]
        , null
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[7]
        , (RecyclerView) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (Header) bindings[5]
        , (AssistButton) bindings[10]
        , (RecordButton) bindings[4]
        );
    // Clears the binding tags that mapBindings used to find the four expression-bound views and
    // the root.
    this.chatContextBookCover.setTag(null);
    this.chatContextProfileAvatar.setTag(null);
    this.chatContextProfileName.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.record.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // 0x40 is part of every mask in executeBindings, so the next pass re-reads all five sources
      // and re-registers each LiveData.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration id given to updateLiveDataRegistration. Returning true
    // makes ViewDataBinding schedule a rebind, while an unknown id returns false and nothing is
    // marked.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedCharacter((androidx.lifecycle.LiveData<com.jallelin.activity.interview.model.Character>) object, fieldId);
      case 1 :
        return onChangeViewModelSelectedCharacterName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelActivityDetail((androidx.lifecycle.LiveData<com.jallelin.activity.interview.model.InterviewCharacter>) object, fieldId);
      case 3 :
        return onChangeViewModelDecibel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 4 :
        return onChangeViewModelRecordState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }

  /**
   * Each of the five handlers follows this pattern with its own bit: 0x1 here, then 0x2, 0x4, 0x8
   * and 0x10 for name, activity detail, decibel and record state.
   */
  private boolean onChangeViewModelSelectedCharacter(
      androidx.lifecycle.LiveData<com.jallelin.activity.interview.model.Character> ViewModelSelectedCharacter,
      int fieldId) {
    // Only a whole-value change (BR._all) marks the bit; any other field id is ignored and returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSelectedCharacterName(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectedCharacterName,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelActivityDetail(
      androidx.lifecycle.LiveData<com.jallelin.activity.interview.model.InterviewCharacter> ViewModelActivityDetail,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDecibel(
      androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDecibel,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRecordState(
      androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRecordState,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a change arriving mid-pass sets fresh
    // bits and triggers another pass, instead of being wiped by this one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String coverImage = null;
    java.lang.String viewModelSelectedCharacterProfileImage = null;
    java.lang.String viewModelSelectedCharacterNameGetValue = null;
    // Defaults remain when a branch is skipped. Each view update below is gated by the same mask
    // as the branch that fills its value, so a default never reaches a view unless its source is
    // dirty.
    int viewModelDecibelInt = 0;
    int viewModelRecordStateInt = 0;
    InterviewCharacterViewModel viewModel = this.viewModel;

    // 0x7f covers all seven bits, so this block is skipped only when nothing at all is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {

        // 0x61 combines the selected-character bit 0x1 with 0x20 and 0x40. For example, when only
        // decibel changes the flags are 0x8, and 0x8 & 0x61 is 0, so this block, its registration
        // and the avatar load are all skipped.
        if ((dirtyFlags & 0x61L) != 0) {
                LiveData<com.jallelin.activity.interview.model.Character> viewModelSelectedCharacter = null;
                com.jallelin.activity.interview.model.Character viewModelSelectedCharacterGetValue = null;

                if (viewModel != null) {
                    viewModelSelectedCharacter = viewModel.getSelectedCharacter();
                }
                // Registering even a null LiveData matters: it drops the observer on the previous
                // model's LiveData when the model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelSelectedCharacter);

                if (viewModelSelectedCharacter != null) {
                    // read viewModel.selectedCharacter.getValue()
                    viewModelSelectedCharacterGetValue = viewModelSelectedCharacter.getValue();
                }

                // A null model, null LiveData or null current value all leave the profile image
                // null, and that null is still passed to loadRoundedImageUrl.
                if (viewModelSelectedCharacterGetValue != null) {
                    // read viewModel.selectedCharacter.getValue().getProfileImage()
                    viewModelSelectedCharacterProfileImage = viewModelSelectedCharacterGetValue.getProfileImage();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                LiveData<java.lang.String> viewModelSelectedCharacterName = null;

                if (viewModel != null) {
                    viewModelSelectedCharacterName = viewModel.getSelectedCharacterName();
                }
                updateLiveDataRegistration(1, viewModelSelectedCharacterName);

                if (viewModelSelectedCharacterName != null) {
                    // read viewModel.selectedCharacterName.getValue()
                    viewModelSelectedCharacterNameGetValue = viewModelSelectedCharacterName.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                LiveData<InterviewCharacter> viewModelActivityDetail = null;
                InterviewCharacter viewModelActivityDetailGetValue = null;

                if (viewModel != null) {
                    viewModelActivityDetail = viewModel.getActivityDetail();
                }
                updateLiveDataRegistration(2, viewModelActivityDetail);

                if (viewModelActivityDetail != null) {
                    // read viewModel.activityDetail.getValue()
                    viewModelActivityDetailGetValue = viewModelActivityDetail.getValue();
                }

                if (viewModelActivityDetailGetValue != null) {
                    // read viewModel.activityDetail.getValue().getCoverImage()
                    coverImage = viewModelActivityDetailGetValue.getCoverImage();
                }
        }
        // 0x68 is the decibel bit 0x8 plus 0x20 and 0x40. safeUnbox below turns a missing or null
        // value into 0, so a null model drives the record button with decibel 0.
        if ((dirtyFlags & 0x68L) != 0) {
                LiveData<java.lang.Integer> viewModelDecibel = null;

                if (viewModel != null) {
                    viewModelDecibel = viewModel.getDecibel();
                }
                updateLiveDataRegistration(3, viewModelDecibel);

                // read ViewDataBinding.safeUnbox(viewModel.decibel.getValue())
                viewModelDecibelInt = ViewDataBinding.safeUnbox(viewModelDecibel != null ? viewModelDecibel.getValue() : null);
        }
        // 0x70 is the record-state bit 0x10 plus 0x20 and 0x40. As with decibel, a missing value
        // becomes state 0.
        if ((dirtyFlags & 0x70L) != 0) {
                LiveData<java.lang.Integer> viewModelRecordState = null;

                if (viewModel != null) {
                    viewModelRecordState = viewModel.getRecordState();
                }
                updateLiveDataRegistration(4, viewModelRecordState);

                // read ViewDataBinding.safeUnbox(viewModel.recordState.getValue())
                viewModelRecordStateInt = ViewDataBinding.safeUnbox(viewModelRecordState != null ? viewModelRecordState.getValue() : null);
        }
    }
    // View updates run only after every value is read. When both are dirty, decibel is applied to
    // the record button before record state.
    if ((dirtyFlags & 0x64L) != 0) {
        ImageBindings.loadImageUrl(this.chatContextBookCover, coverImage);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        ImageBindings.loadRoundedImageUrl(this.chatContextProfileAvatar, viewModelSelectedCharacterProfileImage);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatContextProfileName, viewModelSelectedCharacterNameGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        RecordButton.bindDecibel(this.record, viewModelDecibelInt);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        RecordButton.bindRecordState(this.record, viewModelRecordStateInt);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only BR.viewModel is accepted; any other id returns false and leaves the binding
      // unchanged.
      if (BR.viewModel == variableId) {
        setViewModel((InterviewCharacterViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InterviewCharacterViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x20 appears in every mask of executeBindings, so a new model re-registers all five
      // LiveData and refreshes every bound view.
      dirtyFlags |= 0x20L;
    }
    // Observers of this binding's viewModel property are told first, then a pass is scheduled to
    // apply the new model.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

}
