/*
 * Keeps the bookshelf layout in step with its view model. setViewModel and the two LiveData
 * callbacks set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The bookCount value chooses the
 * string in the empty text, and the secondaryCount value chooses whether the list or the empty
 * layout is visible. Bits 0 and 1 belong to those two LiveData fields, bit 2 to the model and bit
 * 3 to a full refresh.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.taldaro.orc.R;

public class BookshelfLayoutBindingImpl extends BookshelfLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no include and no view reached only by id, so both stay null.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout frameLayout;

  /**
   * Pending-change bits, read and written only under the instance lock; zero means the views match
   * the current inputs.
   */
  private long mDirtyFlags;

  public BookshelfLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills four slots in the order the private constructor reads them: the root
    // FrameLayout at 0, then the list, the empty layout and the empty text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BookshelfLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed local fields: bookCount as id 0 and secondaryCount as id 1.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mDirtyFlags = -1L;
    this.bookList.setTag(null);
    this.emptyLayout.setTag(null);
    this.emptyText.setTag(null);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    // Overwrites the -1 set above with bit 3 alone and schedules the first pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 is bit 3, and both 8 & 0xd and 8 & 0xe are nonzero, so the next pass recomputes the
        // text and both visibilities.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the id also given to notifyPropertyChanged in setViewModel; any other id is refused by
    // returning false.
    if (8 == variableId) {
      setViewModel((com.fenvalio.bookshelf.viewmodel.BookshelfViewModel) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.fenvalio.bookshelf.viewmodel.BookshelfViewModel ViewModel) {
    // Stored before the bit is raised so the pass requested below reads the new model. Bit 2 (0x4)
    // lies in both masks 0xd and 0xe, so a new model re-reads both LiveData values and
    // re-registers both observers.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateLiveDataRegistration; returning true means a bit
    // was raised and a rebind is due.
    switch (localFieldId) {
      case 0 :
        return onChangeBookCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeSecondaryCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBookCount(androidx.lifecycle.LiveData<java.lang.Integer> BookCount, int fieldId) {
    // field id 0 stands for any change of the observed value
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0 lies only in mask 0xd, so a new book count redoes just the empty text.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondaryCount(androidx.lifecycle.LiveData<java.lang.Integer> SecondaryCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 1 lies only in mask 0xe, so this redoes just the two visibilities.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits in one locked step means a change that arrives while views
      // are being set raises a fresh bit for a later pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fenvalio.bookshelf.viewmodel.BookshelfViewModel viewModel = this.viewModel;

    int androidxDatabindingViewDataBindingSafeUnboxViewModelBookCountGetValueInt10 = 0;
    java.lang.String viewModelBookCountValueViewX2EemptyTextResourcesGetStringViewModelBookCountGetValue1Int0R_stringLibraryTextNobooksInt1R_stringLibraryTextNobook = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryCountGetValueInt10 = 0;
    int viewModelSecondaryCountGetValue0Int1BookListVisibility8 = 0;
    int emptyLayoutVisibility = 0;
    LiveData<java.lang.Integer> viewModelBookCount = null;
    LiveData<java.lang.Integer> viewModelSecondaryCount = null;
    java.lang.Integer viewModelBookCountGetValue = null;
    java.lang.Integer viewModelSecondaryCountGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBookCountGetValueInt10Int1 = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryCountGetValueInt10Int1 = false;

    // 0xf spans bits 0 to 3; with none of them set, no value is read.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bookCount
                    viewModelBookCount = viewModel.getBookCount();
                }
            // Runs even with a null model, passing null, so local field 0 follows the current
            // model's LiveData and its changes come back through onFieldChange.
            updateLiveDataRegistration(0, viewModelBookCount);


            // A missing model, LiveData or value leaves null here, which safeUnbox turns into 0.
            if (viewModelBookCount != null) {
                // read viewModel.bookCount.getValue()
                viewModelBookCountGetValue = viewModelBookCount.getValue();
            }

            // read ViewDataBinding.safeUnbox(viewModel.bookCount.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelBookCountGetValueInt10 = ViewDataBinding.safeUnbox(viewModelBookCountGetValue);
            // read ViewDataBinding.safeUnbox(viewModel.bookCount.getValue()) == 1
            androidxDatabindingViewDataBindingSafeUnboxViewModelBookCountGetValueInt10Int1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelBookCountGetValueInt10) == (1);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelBookCountGetValueInt10Int1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Example: a count of 1 picks library_text_nobooks; 0, 2 or null (unboxed to 0) picks
            // library_text_nobook.
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelBookCountGetValueInt10Int1) {
                    viewModelBookCountValueViewX2EemptyTextResourcesGetStringViewModelBookCountGetValue1Int0R_stringLibraryTextNobooksInt1R_stringLibraryTextNobook = emptyText.getResources().getString(R.string.library_text_nobooks);
            }
            else {
                    viewModelBookCountValueViewX2EemptyTextResourcesGetStringViewModelBookCountGetValue1Int0R_stringLibraryTextNobooksInt1R_stringLibraryTextNobook = emptyText.getResources().getString(R.string.library_text_nobook);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondaryCount
                    viewModelSecondaryCount = viewModel.getSecondaryCount();
                }
            updateLiveDataRegistration(1, viewModelSecondaryCount);


            // A null value, like -3 or 0, fails the > 0 test below, so the list is GONE and the
            // empty layout VISIBLE; a value of 5 gives the reverse.
            if (viewModelSecondaryCount != null) {
                // read viewModel.secondaryCount.getValue()
                viewModelSecondaryCountGetValue = viewModelSecondaryCount.getValue();
            }

            // read ViewDataBinding.safeUnbox(viewModel.secondaryCount.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryCountGetValueInt10 = ViewDataBinding.safeUnbox(viewModelSecondaryCountGetValue);
            // read ViewDataBinding.safeUnbox(viewModel.secondaryCount.getValue()) > 0
            androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryCountGetValueInt10Int1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryCountGetValueInt10) > (0);
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryCountGetValueInt10Int1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

            // the list shows when the count is positive, the empty layout otherwise
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryCountGetValueInt10Int1) {
                    viewModelSecondaryCountGetValue0Int1BookListVisibility8 = View.VISIBLE;
                    emptyLayoutVisibility = View.GONE;
            }
            else {
                    viewModelSecondaryCountGetValue0Int1BookListVisibility8 = View.GONE;
                    emptyLayoutVisibility = View.VISIBLE;
            }
        }
    }
    // Views are written only for dirty masks: on a pass with only bit 0 raised, the visibilities
    // are left as they are.
    if ((dirtyFlags & 0xeL) != 0) {
        this.bookList.setVisibility(viewModelSecondaryCountGetValue0Int1BookListVisibility8);
        this.emptyLayout.setVisibility(emptyLayoutVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Runs on bit 0, 2 or 3: a new book count, a new model or a full refresh.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelBookCountValueViewX2EemptyTextResourcesGetStringViewModelBookCountGetValue1Int0R_stringLibraryTextNobooksInt1R_stringLibraryTextNobook);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.bookCount
      flag 1 (0x2L): viewModel.secondaryCount
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
