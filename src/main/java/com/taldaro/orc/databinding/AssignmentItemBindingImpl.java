/*
 * Binds one nullable Assignment to a list card made of a tag, a title, a subtitle, a progress bar
 * and a status view. setAssignment and invalidateAll record pending work as bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object's lock,
 * reads the assignment once, derives visibility, enabled states, texts and progress from it, and
 * writes them to the views. Bit 0x1 means the assignment changed and bit 0x2 means a full redraw;
 * either one makes every view be rewritten.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.model.assignment.Assignment;
import com.fenvalio.model.assignment.AssignmentStatus;

public class AssignmentItemBindingImpl extends AssignmentCardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-work bits, guarded by synchronized (this). Starting at -1 keeps hasPendingBindings
     * true until the constructor's invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    public AssignmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the six views of the layout into an array. Both static tables are null, so
        // there are no included layouts and no id-only views to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AssignmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots reach the superclass fields by position, not in view order: slot 5 is the
        // progress bar and slot 4 the status view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (com.taldaro.components.SpindleTag) bindings[1], (com.taldaro.components.SpindleText) bindings[2], (com.taldaro.components.SpindleText) bindings[3], (android.widget.ProgressBar) bindings[5], (com.taldaro.components.SpindleText) bindings[4]);
        this.rootLayout.setTag(null);
        this.tagView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.progressBar.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write every view, even if no assignment is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; bit 0x2 alone satisfies the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false and leaves the
        // binding unchanged.
        if (1 == variableId) {
            setAssignment((Assignment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAssignment(@Nullable Assignment assignment) {
        this.mAssignment = assignment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the bits in one locked step means a setAssignment that arrives
            // during this pass sets a fresh bit and schedules another pass, rather than being
            // cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Assignment assignment = this.mAssignment;
        String assignmentTitle;
        int assignmentNumberOfBooksCompleted;
        boolean assignmentNumberOfBooksCompleted0;
        boolean assignmentStatusActive;
        String assignmentStatusInfoMessage;
        int assignmentNumberOfBooksAssigned;
        boolean assignmentStatusNotExpired;

        if ((dirtyFlags & 0x3L) != 0) {
            long assignmentUntil;
            AssignmentStatus assignmentStatus;
            if (assignment != null) {
                assignmentTitle = assignment.getTitle(getRoot().getContext());
                assignmentUntil = assignment.getUntil();
                assignmentNumberOfBooksCompleted = assignment.getNumberOfBooksCompleted();
                assignmentStatus = assignment.getStatus();
                assignmentNumberOfBooksAssigned = assignment.getNumberOfBooksAssigned();
            } else {
                assignmentUntil = 0L;
                assignmentTitle = null;
                assignmentNumberOfBooksCompleted = 0;
                assignmentStatus = null;
                assignmentNumberOfBooksAssigned = 0;
            }

            assignmentNumberOfBooksCompleted0 = assignmentNumberOfBooksCompleted == 0;
            // A null status, including the one from a null assignment, counts as not active but
            // not expired. So the title stays enabled while the status view is disabled.
            assignmentStatusActive = assignmentStatus == AssignmentStatus.ACTIVE;
            assignmentStatusNotExpired = assignmentStatus != AssignmentStatus.EXPIRED;
            dirtyFlags |= assignmentNumberOfBooksCompleted0 ? 0x8L : 0x4L;

            if (assignmentStatus != null) {
                // The info message depends on the until time; with a null status the subtitle text
                // becomes null.
                assignmentStatusInfoMessage = assignmentStatus.getInfoMessage(getRoot().getContext(), assignmentUntil);
            } else {
                assignmentStatusInfoMessage = null;
            }
        } else {
            assignmentStatusInfoMessage = null;
            assignmentStatusActive = false;
            assignmentNumberOfBooksAssigned = 0;
            assignmentTitle = null;
            assignmentStatusNotExpired = false;
            assignmentNumberOfBooksCompleted = 0;
            assignmentNumberOfBooksCompleted0 = false;
        }

        // the tag is shown only for an active assignment with no book completed yet
        boolean tagVisible = (dirtyFlags & 0x3L) != 0 && assignmentNumberOfBooksCompleted0 ? assignmentStatusActive : false;
        // Uses the same mask as the branch above, so the defaults set in its else branch never
        // reach the views; with neither bit set, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tagView.setVisibility(com.fenvalio.util.ImageBindingAdapter.toVisibility(tagVisible));
            this.titleView.setEnabled(assignmentStatusNotExpired);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, assignmentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, assignmentStatusInfoMessage);
            com.fenvalio.assignment.AssignmentAdapter.setAssignmentInfoTextColor(this.subtitleView, assignment);
            // Max goes first because ProgressBar clamps progress to the current max. Going from a
            // max of 3 to 5 of 8 books, setting progress first would store 3.
            this.progressBar.setMax(assignmentNumberOfBooksAssigned);
            this.progressBar.setProgress(assignmentNumberOfBooksCompleted);
            com.fenvalio.assignment.AssignmentAdapter.setAssignmentProgressBarColor(this.progressBar, assignment);
            this.statusView.setEnabled(assignmentStatusActive);
        }
    }
}
