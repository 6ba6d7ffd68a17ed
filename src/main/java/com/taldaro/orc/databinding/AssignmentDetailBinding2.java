/*
 * Binds an AssignmentDetailViewModel to the assignment detail screen. It observes three sources on
 * the view model: a view-mode LiveData, a subtitle StateFlow and an assignment LiveData. Their
 * values go into the title, description, comment and subtitle texts, the tag, the progress bar and
 * the menu button. Each source change and each setViewModel call sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, computes only the values
 * whose masks match, and writes only the affected views. A menu button click reaches onClick
 * through a ClickCallback and toggles the view mode.
 */
package com.taldaro.orc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvalio.assignment.AssignmentAdapter;
import com.fenvalio.assignment.viewmodel.AssignmentDetailViewModel;
import com.fenvalio.model.assignment.Assignment;
import com.fenvalio.model.assignment.AssignmentStatus;
import com.fenvalio.util.ImageBindingAdapter;
import com.fenvalio.view.AppBar;
import com.taldaro.components.SpindleTag;
import com.taldaro.components.SpindleText;
import com.taldaro.orc.R;
import com.taldaro.orc.generated.callback.ClickCallback;

public class AssignmentDetailBinding2 extends AssignmentDetailBinding implements ClickCallback.ClickCallbackListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.assignment_app_bar, 8);
    sViewsWithIds.put(R.id.assignment_detail_message_container, 9);
    sViewsWithIds.put(R.id.assignment_detail_toolbar, 10);
    sViewsWithIds.put(R.id.assignment_detail_app_bar, 11);
    sViewsWithIds.put(R.id.assignment_books, 12);
  }

  @NonNull
  private final CoordinatorLayout coordinatorRoot;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Bits: 1 view mode, 2 subtitle, 4 assignment, 8 view model, 16 full invalidation. The value
   * starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 16.
   */
  private long mDirtyFlags = -1;

  public AssignmentDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root at index 0 up to the highest mapped index, 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private AssignmentDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observed fields, matching the registration indices 0 to 2 used in executeBindings and
    // onFieldChange.
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[8]
        , (RecyclerView) bindings[12]
        , (AppBar) bindings[11]
        , (SpindleText) bindings[3]
        , (SpindleText) bindings[4]
        , (ConstraintLayout) bindings[9]
        , (SpindleTag) bindings[1]
        , (SpindleText) bindings[5]
        , (SpindleText) bindings[2]
        , (Toolbar) bindings[10]
        , (ProgressBar) bindings[6]
        , (ImageButton) bindings[7]
    );
    // Once mapBindings has put each view in its slot, the lookup tags are cleared.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.tagView.setTag(null);
    this.commentText.setTag(null);
    this.descriptionText.setTag(null);
    this.progressBar.setTag(null);
    this.menuButton.setTag(null);
    this.coordinatorRoot = (CoordinatorLayout) bindings[0];
    this.coordinatorRoot.setTag(null);
    setRootTag(root);
    // Id 1 comes back as sourceId in onClick; the callback is built once and attached to the menu
    // button on a pass with bit 16.
    this.mCallback1 = new ClickCallback(this, 1);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 16 lies in every mask used in executeBindings (0x19, 0x1a, 0x1c, 0x10), so the next pass
      // recomputes all views and attaches the click listener.
      mDirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 8 is applied; any other id leaves the binding untouched and returns false.
    if (8 == variableId) {
      setViewModel((AssignmentDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AssignmentDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 8 lies in the view-mode, subtitle and assignment masks but not in 0x10, so a new view
      // model refreshes every value but does not reattach the listener.
      mDirtyFlags |= 8;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration index: 0 view mode, 1 subtitle, 2 assignment. Returning
    // true asks for a rebind, and unknown ids return false.
    switch (localFieldId) {
      case 0:
        return onCountChanged((androidx.lifecycle.LiveData<Integer>) object, fieldId);
      case 1:
        return onSubtitleChanged((kotlinx.coroutines.flow.StateFlow<String>) object, fieldId);
      case 2:
        return onAssignmentChanged((androidx.lifecycle.LiveData<Assignment>) object, fieldId);
    }
    return false;
  }

  /**
   * Handles local field 0, where executeBindings registers the view-mode LiveData; fieldId 0 marks
   * bit 1, and other fieldIds are ignored.
   */
  private boolean onCountChanged(androidx.lifecycle.LiveData<Integer> count, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 1 is the subtitle StateFlow; bit 2 feeds only mask 0x1a, so just the comment text
   * is rewritten.
   */
  private boolean onSubtitleChanged(kotlinx.coroutines.flow.StateFlow<String> subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 2 is the assignment LiveData; bit 4 feeds mask 0x1c, which drives every
   * assignment-based view.
   */
  private boolean onAssignmentChanged(androidx.lifecycle.LiveData<Assignment> viewModelAssignment, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and zeroing under the lock means a change that arrives during this pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AssignmentDetailViewModel viewModel = this.viewModel;
    String viewModelSubtitleValue = null;
    String assignmentTitle = null;
    boolean noBooksCompleted = false;
    boolean notExpired = false;
    boolean notPaused = false;
    String assignmentDetailInfoMessage = null;
    int assignmentNumberOfBooksCompleted = 0;
    int assignmentNumberOfBooksAssigned = 0;
    Assignment assignment = null;
    String assignmentDueDateMessage = null;
    AssignmentStatus assignmentStatus = null;
    boolean isActive = false;
    Drawable menuButtonDrawable = null;

    // Every view update below uses a mask inside 0x1f, so a pass with none of these bits set
    // leaves the views alone.
    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 combines view mode (1), view model (8) and full invalidation (16).
      long viewModeDirty = dirtyFlags & 0x19L;
      if (viewModeDirty != 0) {
        LiveData<Integer> viewModelViewMode = null;
        if (viewModel != null) {
          viewModelViewMode = viewModel.getViewMode();
        }
        // Observes the current view model's LiveData at slot 0, replacing the earlier
        // registration; a null view model passes null here.
        updateLiveDataRegistration(0, viewModelViewMode);
        // a view mode of 1 shows the grid icon, anything else the list icon
        boolean gridMode = ViewDataBinding.safeUnbox(
            viewModelViewMode != null ? viewModelViewMode.getValue() : null) == 1;
        if (viewModeDirty != 0) {
          // Records the branch taken on the local copy only: 64 for grid, 32 for list.
          dirtyFlags |= gridMode ? 64L : 32L;
        }
        // Example: a view mode of 1 loads ic_menu_grid, while 0 or a missing value, which
        // safeUnbox turns into 0, loads ic_menu_list.
        menuButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.menuButton.getContext(),
            gridMode ? R.drawable.ic_menu_grid : R.drawable.ic_menu_list);
      }
      // 0x1a combines subtitle (2), view model (8) and full invalidation (16); a null StateFlow
      // leaves the comment text null.
      if ((dirtyFlags & 0x1aL) != 0) {
        kotlinx.coroutines.flow.StateFlow<String> viewModelSubtitle = null;
        if (viewModel != null) {
          viewModelSubtitle = viewModel.getSubtitle();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSubtitle);
        if (viewModelSubtitle != null) {
          viewModelSubtitleValue = viewModelSubtitle.getValue();
        }
      }
      // 0x1c combines assignment (4), view model (8) and full invalidation (16).
      long assignmentDirty = dirtyFlags & 0x1cL;
      if (assignmentDirty != 0) {
        LiveData<Assignment> viewModelAssignment = null;
        if (viewModel != null) {
          viewModelAssignment = viewModel.getAssignment();
        }
        updateLiveDataRegistration(2, viewModelAssignment);
        if (viewModelAssignment != null) {
          assignment = viewModelAssignment.getValue();
        }
        long assignmentUntil = 0;
        // With no assignment, both counts stay 0 and the status stays null, so notExpired and
        // notPaused are true, isActive is false and both messages stay null.
        if (assignment != null) {
          assignmentTitle = assignment.getTitle(getRoot().getContext());
          assignmentNumberOfBooksCompleted = assignment.getNumberOfBooksCompleted();
          assignmentUntil = assignment.getUntil();
          assignmentDueDateMessage = assignment.getDueDateMessage(getRoot().getContext());
          assignmentNumberOfBooksAssigned = assignment.getNumberOfBooksAssigned();
          assignmentStatus = assignment.getStatus();
        }
        noBooksCompleted = assignmentNumberOfBooksCompleted == 0;
        notExpired = assignmentStatus != AssignmentStatus.EXPIRED;
        notPaused = assignmentStatus != AssignmentStatus.PAUSED;
        isActive = assignmentStatus == AssignmentStatus.ACTIVE;
        if (assignmentDirty != 0) {
          // 256 means no books are completed and is read by the tag check below; 128 means at
          // least one is.
          dirtyFlags |= noBooksCompleted ? 256L : 128L;
        }
        if (assignmentStatus != null) {
          assignmentDetailInfoMessage = assignmentStatus.getAssignmentDetailInfoMessage(getRoot().getContext(), assignmentUntil);
        }
      }
    }

    // the tag is only shown for an active assignment without completed books
    boolean showTag = false;
    // Example: status ACTIVE with 0 books completed sets 256 and shows the tag; with 2 completed,
    // 128 is set instead and the tag stays hidden.
    if ((dirtyFlags & 0x100L) != 0 && assignmentStatus != null) {
      showTag = assignmentStatus.equals(AssignmentStatus.ACTIVE);
    }
    long assignmentDirty = dirtyFlags & 0x1cL;
    // Some books completed hides the tag even for an ACTIVE assignment; the tag visibility is only
    // written when assignmentDirty is set.
    if (assignmentDirty == 0 || !noBooksCompleted) {
      showTag = false;
    }
    // titleText shows the due-date message and descriptionText the title; an expired assignment
    // disables both, and a paused one hides titleText.
    if (assignmentDirty != 0) {
        this.titleText.setEnabled(notExpired);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, assignmentDueDateMessage);
        this.titleText.setVisibility(ImageBindingAdapter.toVisibility(notPaused));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, assignmentDetailInfoMessage);
        this.subtitleText.setVisibility(ImageBindingAdapter.toVisibility(notExpired));
        AssignmentAdapter.setAssignmentInfoTextColor(this.subtitleText, assignment);
        this.tagView.setVisibility(ImageBindingAdapter.toVisibility(showTag));
        this.commentText.setEnabled(isActive);
        this.descriptionText.setEnabled(notExpired);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, assignmentTitle);
        // Example: 5 assigned and 2 completed gives max 5 and progress 2; a null assignment sets
        // both to 0.
        this.progressBar.setMax(assignmentNumberOfBooksAssigned);
        this.progressBar.setProgress(assignmentNumberOfBooksCompleted);
        AssignmentAdapter.setAssignmentProgressBarColor(this.progressBar, assignment);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, viewModelSubtitleValue);
    }
    // Bit 16 comes only from invalidateAll, so the listener is attached on the first pass and
    // again after each full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {
        this.menuButton.setOnClickListener(this.mCallback1);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.menuButton, menuButtonDrawable);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // sourceId is not consulted, since mCallback1 is the only callback; a click while no view
    // model is set does nothing.
    AssignmentDetailViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.toggleViewMode();
    }
  }
}
