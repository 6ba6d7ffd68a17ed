/*
 * Drives a playlist-selection controller's four views from five StateFlows on a
 * PlaylistSelectViewModel: two pill buttons get text and an up or down end arrow, and an image
 * button gets a grid or list icon. setViewModel, invalidateAll and the flow callbacks reached
 * through onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock, re-reads and re-registers only the flows whose
 * masks match, and writes only the view properties those masks guard.
 */
package com.taldaro.orc.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.audiobook.select.PlaylistSelectViewModel;
import com.taldaro.components.control.SpindlePillButton;
import com.taldaro.orc.R;

public class PlaylistSelectFooterBinding extends PlaylistSelectControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // values
    // bits 0x1-0x10: observed flows, 0x20: view model, 0x40: invalidate all
    private long mDirtyFlags = -1L;

    public PlaylistSelectFooterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is given, so mapBindings finds the views from the layout's binding tags
        // alone and fills slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlaylistSelectFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 covers flow ids 0 to 4, which onFieldChange and executeBindings() use. Adding a flow
        // means raising this count.
        super(bindingComponent, root, 5
                , (SpindlePillButton) bindings[1]
                , (SpindlePillButton) bindings[2]
                , (android.view.View) bindings[0]
                , (AppCompatImageButton) bindings[3]
        );
        // Clears the lookup tags now that each view is held in a field. setRootTag then ties the
        // root to this binding so a later bind on it finds this instance.
        this.subtitleButton.setTag(null);
        this.titleButton.setTag(null);
        this.container.setTag(null);
        this.layoutModeButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single invalidate-all bit, so the first executeBindings()
        // pass reads every flow.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setViewModel, flow emission or invalidateAll until the next
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every section mask in executeBindings includes 0x40, so this single bit makes the
            // next pass re-read all five flows and set every view property.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the binding variable id of the view model
        if (8 == variableId) {
            setViewModel((PlaylistSelectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlaylistSelectViewModel ViewModel) {
        // The field is written before the bit is set and the rebind requested, so the scheduled
        // pass reads the new model. Bit 0x20 is in every mask, so each flow is fetched from the
        // new model and re-registered under its id, replacing the listener on the old model's
        // flow.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * These ids must match the ones passed with each flow in executeBindings(): 0 expanded, 1 sort order, 2
     * title, 3 layout mode and 4 subtitle. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExpandedChanged((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onSortAscendingChanged((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((kotlinx.coroutines.flow.StateFlow<String>) object, fieldId);
            case 3 :
                return onLayoutModeChanged((kotlinx.coroutines.flow.StateFlow<Integer>) object, fieldId);
            case 4 :
                return onSubtitleChanged((kotlinx.coroutines.flow.StateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onExpandedChanged(kotlinx.coroutines.flow.StateFlow<Boolean> Expanded, int fieldId) {
        // A StateFlow emission arrives with fieldId 0. Setting 0x1 and returning true makes the
        // binding request a rebind, and only the sections whose mask contains 0x1 run again. Any
        // other fieldId returns false and leaves the flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSortAscendingChanged(kotlinx.coroutines.flow.StateFlow<Boolean> SortAscending, int fieldId) {
        // Same rule with bit 0x2, which only the sort-arrow mask 0x62 contains.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(kotlinx.coroutines.flow.StateFlow<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLayoutModeChanged(kotlinx.coroutines.flow.StateFlow<Integer> LayoutMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubtitleChanged(kotlinx.coroutines.flow.StateFlow<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means a flow that emits while views are being
            // updated sets a fresh bit and gets its own pass, instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so every section works against one model even if setViewModel runs meanwhile.
        PlaylistSelectViewModel viewModel = mViewModel;
        String subtitleText = null;
        Drawable titleArrow;
        Drawable subtitleArrow;
        String titleText;
        Drawable layoutModeIcon;
        // 0x7f spans the five flow bits plus the model and invalidate-all bits. If none is set,
        // every value is null and no setter guard below passes, so the pass writes nothing.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 is the expanded bit plus the model and invalidate-all bits. After a title
            // emission dirtyFlags is 0x4, and 0x4 & 0x61 is 0, so the arrow is skipped. After
            // setViewModel, 0x20 & 0x61 is 0x20, so it is recomputed.
            long expandedDirty = dirtyFlags & 0x61L;
            if (expandedDirty != 0L) {
                kotlinx.coroutines.flow.StateFlow<Boolean> expanded;
                if (viewModel != null) {
                    // read viewModel.Expanded
                    expanded = viewModel.getExpanded();
                } else {
                    expanded = null;
                }
                // Id 0 must match the expanded case in onFieldChange. When there is no view model, a null
                // flow is passed here as well.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, expanded);
                // safeUnbox turns a null flow or null value into false, so with no view model the
                // title gets the down arrow.
                boolean isExpanded = ViewDataBinding.safeUnbox(expanded != null ? expanded.getValue() : null);
                if (expandedDirty != 0L) {
                    dirtyFlags |= isExpanded ? 0x1000L : 0x800L;
                }
                Context context = titleButton.getContext();
                titleArrow = isExpanded ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_series_arrow_up)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_series_arrow_down);
            } else {
                titleArrow = null;
            }
            long sortAscendingDirty = dirtyFlags & 0x62L;
            if (sortAscendingDirty != 0L) {
                kotlinx.coroutines.flow.StateFlow<Boolean> sortAscending;
                if (viewModel != null) {
                    // read viewModel.SortAscending
                    sortAscending = viewModel.getSortAscending();
                } else {
                    sortAscending = null;
                }
                // Id 1 routes later emissions of this flow through onFieldChange to
                // onSortAscendingChanged.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, sortAscending);
                // A null flow or value counts as false, giving the subtitle button the down arrow.
                boolean isAscending = ViewDataBinding.safeUnbox(sortAscending != null ? sortAscending.getValue() : null);
                if (sortAscendingDirty != 0L) {
                    dirtyFlags |= isAscending ? 0x100L : 0x80L;
                }
                Context context = subtitleButton.getContext();
                subtitleArrow = isAscending ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_series_arrow_up)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_series_arrow_down);
            } else {
                subtitleArrow = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                kotlinx.coroutines.flow.StateFlow<String> title;
                if (viewModel != null) {
                    // read viewModel.Title
                    title = viewModel.getTitle();
                } else {
                    title = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, title);
                // With no view model, titleText stays null and setText then writes null to the
                // title button.
                if (title != null) {
                    titleText = title.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            long layoutModeDirty = dirtyFlags & 0x68L;
            if (layoutModeDirty != 0L) {
                kotlinx.coroutines.flow.StateFlow<Integer> layoutMode;
                if (viewModel != null) {
                    // read viewModel.LayoutMode
                    layoutMode = viewModel.getLayoutMode();
                } else {
                    layoutMode = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, layoutMode);
                // layout mode 2 shows the grid icon, any other the list icon
                boolean isGrid = ViewDataBinding.safeUnbox(layoutMode != null ? layoutMode.getValue() : null) == 2;
                if (layoutModeDirty != 0L) {
                    dirtyFlags |= isGrid ? 0x400L : 0x200L;
                }
                // A missing view model or null value unboxes to 0, which falls into the list case.
                layoutModeIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(layoutModeButton.getContext(),
                        isGrid ? R.drawable.ic_audiobook_select_grid : R.drawable.ic_audiobook_select_list);
            } else {
                layoutModeIcon = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                kotlinx.coroutines.flow.StateFlow<String> subtitle;
                if (viewModel != null) {
                    // read viewModel.Subtitle
                    subtitle = viewModel.getSubtitle();
                } else {
                    subtitle = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, subtitle);
                if (subtitle != null) {
                    // When the flow is null, subtitleText keeps its null start value, and that
                    // null is written to the subtitle text.
                    subtitleText = subtitle.getValue();
                }
            }
        } else {
            subtitleText = null;
            titleArrow = null;
            layoutModeIcon = null;
            subtitleArrow = null;
            titleText = null;
        }
        // Each setter runs only when one of the bits its value was computed under is set, so a
        // value left null by a skipped section never reaches a view. For example, dirtyFlags 0x10
        // sets only the subtitle text, and both arrows and the icon stay as they are.
        if ((dirtyFlags & 0x62L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.subtitleButton, subtitleArrow);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleButton, subtitleText);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.titleButton, titleArrow);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleButton, titleText);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.layoutModeButton, layoutModeIcon);
        }
    }
}
