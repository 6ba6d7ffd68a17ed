/*
 * Binds the playlist tracks screen to a PlaylistTracksViewModel and one included track-player
 * layout. setViewModel stores the model and marks it dirty. executeBindings then reads four
 * observables from the model (the selectAll LiveData and the selectedCount, editMode and isEmpty
 * StateFlows), registers each under a local field id, and sets visibility, enabled state, text,
 * background and colour on the screen's buttons and containers. When an observable later changes,
 * onFieldChange sets its own dirtyFlags bit, so the next pass recomputes only the views that
 * depend on it. The included player binding is flushed at the end of every pass.
 */
package com.taldaro.orc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvalio.audiobook.track.PlaylistTracksActivity;
import com.fenvalio.audiobook.track.PlaylistTracksViewModel;
import com.fenvalio.view.AppBar;
import com.taldaro.components.SpindleText;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.components.control.SpindlePillButton;
import com.taldaro.orc.R;

public class PlaylistTracksBinding extends PlaylistTracksActivityBinding {

    // region Banding 변수.
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts playlistTracksIncludes;

    /**
     * Maps view ids to slots 10 to 18. Slots 1 to 8 are found by tag, and slot 9 is the included
     * player.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray playlistTracksViewIds;
    // endregion Banding 변수.

    private long dirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final CoordinatorLayout coordinatorRoot;

    public PlaylistTracksBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // 19 slots: slot 0 is the CoordinatorLayout root, slot 9 the included player binding, and
        // the rest views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, playlistTracksIncludes, playlistTracksViewIds));
    }

    static {
        playlistTracksIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The player layout is included directly in the root, slot 0, and its binding lands in
        // slot 9.
        playlistTracksIncludes.setIncludes(
                0,
                new String[]{"audiobook_playlist_track_player"},
                new int[]{9},
                new int[]{R.layout.audiobook_playlist_track_player}
        );
        playlistTracksViewIds = new SparseIntArray();
        playlistTracksViewIds.put(R.id.appbar, 10);
        playlistTracksViewIds.put(R.id.cover_holder, 11);
        playlistTracksViewIds.put(R.id.cover, 12);
        playlistTracksViewIds.put(R.id.album_title, 13);
        playlistTracksViewIds.put(R.id.album_extra_info, 14);
        playlistTracksViewIds.put(R.id.header, 15);
        playlistTracksViewIds.put(R.id.playlist_empty_title, 16);
        playlistTracksViewIds.put(R.id.playlist_empty_message, 17);
        playlistTracksViewIds.put(R.id.empty_add_track, 18);
    }

    private PlaylistTracksBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 local field ids, 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, view, 5
                , (LinearLayout) bindings[1]
                , (SpindlePillButton) bindings[3]
                , (SpindleText) bindings[14]
                , (SpindleText) bindings[13]
                , (AppBarLayout) bindings[10]
                , (AppCompatImageView) bindings[12]
                , (FrameLayout) bindings[11]
                , (SpindleButton) bindings[8]
                , (SpindlePillButton) bindings[6]
                , (SpindlePillButton) bindings[4]
                , (SpindleButton) bindings[18]
                , (AppBar) bindings[15]
                , (PlaylistTrackPlayerBinding) bindings[9]
                , (FrameLayout) bindings[2]
                , (SpindleText) bindings[17]
                , (SpindleText) bindings[16]
                , (RecyclerView) bindings[7]
                , (SpindlePillButton) bindings[5]
        );
        // Clears the mapping tags on the root and on every view found by tag. Views found by id in
        // the table carry none.
        trackListContainer.setTag(null);
        retryButton.setTag(null);
        addTracksButton.setTag(null);
        shuffleButton.setTag(null);
        repeatButton.setTag(null);
        coordinatorRoot = (CoordinatorLayout) bindings[0];
        coordinatorRoot.setTag(null);
        // Makes the player binding contained by this one, so its rebinds run through this
        // binding's pass.
        setContainedBinding(playerLayout);

        emptyContainer.setTag(null);
        tracksList.setTag(null);
        sortButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // region Banding 변수별 이벤트 check.
    private boolean onChangeSelectAll(final androidx.lifecycle.LiveData<Boolean> selectAll, int fieldId) {
        // fieldId 0 is a change of the LiveData value. Setting 0x1 and returning true asks the
        // base class to rebind, and the next pass then reruns only the 0x61 group.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which reruns only the 0x62 group: recounting selections and updating
     * addTracksButton's enabled state.
     */
    private boolean onChangeSelectedCount(final kotlinx.coroutines.flow.StateFlow<Integer> selectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, so the next pass recomputes the visibilities of the five mode-dependent buttons.
     */
    private boolean onChangeEditMode(final kotlinx.coroutines.flow.StateFlow<Boolean> editMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, so the next pass switches between the empty container and the track list.
     */
    private boolean onChangeIsEmpty(final kotlinx.coroutines.flow.StateFlow<Boolean> isEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, which no group mask in executeBindings contains. The pass still flushes the
     * player through executeBindingsOn.
     */
    private boolean onChangePlayer(final PlaylistTrackPlayerBinding playerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // endregion Banding 변수별 이벤트 check.

    // region Event binding
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the view model variable, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        boolean variableSet = true;

        if (7 == variableId) {
            setViewModel((PlaylistTracksViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The registrations made in executeBindings observe through this owner, so it must be set
        // for LiveData and StateFlow updates to arrive. It is also passed on to the included
        // player.
        super.setLifecycleOwner(lifecycleOwner);
        playerLayout.setLifecycleOwner(lifecycleOwner);
    }
    // endregion Event binding

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags first, then the included player.
        return (this.playerLayout.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x40. That bit is in every group mask in executeBindings, so the next
            // pass recomputes all four groups.
            this.dirtyFlags = 0x40L;
        }
        playerLayout.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field ids passed to the registration calls in
        // executeBindings. A new observable needs a new id below the count of 5 given to the
        // superclass.
        switch (localFieldId) {
            case 0:
                return onChangeSelectAll((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeSelectedCount((kotlinx.coroutines.flow.StateFlow<Integer>) object, fieldId);
            case 2:
                return onChangeEditMode((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 3:
                return onChangeIsEmpty((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 4:
                return onChangePlayer((PlaylistTrackPlayerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long allFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A change signalled while executeBindings runs sets a fresh bit
            // and is handled on a later pass instead of being lost.
            allFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The model is read once. Every group below uses this local, and a null model leaves every
        // observable null.
        PlaylistTracksViewModel model = this.viewModel;
        LiveData<Boolean> selectAllData = null;
        Drawable selectAllDrawable = null;
        int selectAllTextColor = 0;
        kotlinx.coroutines.flow.StateFlow<Integer> selectedCount = null;
        String selectAllText = null;
        kotlinx.coroutines.flow.StateFlow<Boolean> editMode = null;
        int editModeVisibility = 0;
        int normalModeVisibility = 0;
        boolean addTrackEnableFlag = false;
        int listEmptyVisibility = 0;
        kotlinx.coroutines.flow.StateFlow<Boolean> isEmpty = null;
        int listVisibility = 0;

        // 0x6f covers every bit except 0x10. A change of only the player therefore skips all value
        // work and goes straight to flushing the player.
        if ((allFlags & 0x6fL) != 0) {

            // 0x61 = full rebind, model set or selectAll change. With a null model, selectAllData
            // stays null and updateLiveDataRegistration receives null.
            if ((allFlags & 0x61L) != 0) {

                if (model != null) {
                    selectAllData = model.getAllSelected();
                } else {
                    selectAllData = null;
                }
                // Id 0 here matches case 0 in onFieldChange, so later changes of this LiveData reach
                // onChangeSelectAll.
                updateLiveDataRegistration(0, selectAllData);
                // safeUnbox turns a null value, or a null LiveData, into false. A null model
                // therefore shows the select-all text, black colour and pill-check background.
                boolean selectAll = safeUnbox(selectAllData != null ? selectAllData.getValue() : null);
                if ((allFlags & 0x61L) != 0) {
                    if (selectAll) {
                        allFlags |= 0x100L;
                        allFlags |= 0x1000L;
                        allFlags |= 0x100000L;
                    } else {
                        allFlags |= 0x80L;
                        allFlags |= 0x800L;
                        allFlags |= 0x80000L;
                    }
                }
                // The sort button doubles as the select-all toggle: true shows the deselect
                // string, false the select-all string.
                if (selectAll) {
                    selectAllText = sortButton.getResources()
                            .getString(R.string.audiobook_playlist_deselect);
                } else {
                    selectAllText = sortButton.getResources()
                            .getString(R.string.audiobook_playlist_select_all);
                }
                // Chooses the deselect background when everything is selected, and the pill-check
                // background otherwise.
                selectAllDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        sortButton.getContext(),
                        (selectAll) ? R.drawable.audiobook_track_deselect_bg : R.drawable.spindle_button_pill_check_bg
                );

                selectAllTextColor = ViewDataBinding.getColorFromResource(
                        ((selectAll) ? sortButton : sortButton),
                        (selectAll) ? R.color.white : R.color.black
                );
            }

            if ((allFlags & 0x62L) != 0) {

                if (model != null) {
                    // For example, if only selectedCount changes, dirtyFlags is 0x2. 0x2 & 0x6f is
                    // nonzero, but only 0x62 matches, so only this block and the setEnabled call
                    // below run.
                    selectedCount = model.getSelectedCountFlow();
                } else {
                    selectedCount = null;
                }
                // Id 1 matches case 1 in onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, selectedCount);
                // addTracksButton is enabled only when safeUnbox of the count is above zero. For example,
                // 0 selected disables it.
                addTrackEnableFlag = safeUnbox(selectedCount != null ? selectedCount.getValue() : null) > 0;
            }

            if ((allFlags & 0x64L) != 0) {

                if (model != null) {
                    editMode = model.getEditMode();
                } else {
                    editMode = null;
                }
                // Id 2 matches case 2 in onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, editMode);
                // A null flow or value counts as false, so with no model the screen shows normal
                // mode.
                boolean editModeBool = safeUnbox(editMode != null ? editMode.getValue() : null);
                if ((allFlags & 0x64L) != 0) {
                    if (editModeBool) {
                        allFlags |= 0x400L;
                        allFlags |= 0x10000L;
                    } else {
                        allFlags |= 0x200L;
                        allFlags |= 0x8000L;
                    }
                }

                // In edit mode, retryButton and repeatButton get normalModeVisibility and hide.
                // addTracksButton, shuffleButton and sortButton get editModeVisibility and show.
                // Outside edit mode this is reversed.
                normalModeVisibility = ((editModeBool) ? View.GONE : View.VISIBLE);

                editModeVisibility = ((editModeBool) ? View.VISIBLE : View.GONE);
            }

            if ((allFlags & 0x68L) != 0) {
                if (model != null) {
                    isEmpty = model.getEmptyTrack();
                } else {
                    isEmpty = null;
                }
                // Id 3 matches case 3 in onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, isEmpty);
                // A null value counts as not empty, so the list stays visible when there is no
                // model.
                boolean isEmptyBool = safeUnbox(isEmpty != null ? isEmpty.getValue() : null);
                if ((allFlags & 0x68L) != 0) {
                    if (isEmptyBool) {
                        allFlags |= 0x4000L;
                        allFlags |= 0x40000L;
                    } else {
                        allFlags |= 0x2000L;
                        allFlags |= 0x20000L;
                    }
                }

                // When isEmpty is true, listEmptyVisibility is VISIBLE and listVisibility is GONE.
                listEmptyVisibility = (isEmptyBool) ? View.VISIBLE : View.GONE;

                listVisibility = (isEmptyBool) ? View.GONE : View.VISIBLE;
            }
        }

        // The view updates use the same masks as the value groups, so each set of views is touched
        // only when its inputs may have changed.
        if ((allFlags & 0x68L) != 0) {
            this.trackListContainer.setVisibility(listVisibility);

            // emptyContainer is shown only for an empty playlist, opposite to trackListContainer
            // and tracksList.
            this.emptyContainer.setVisibility(listEmptyVisibility);
            this.tracksList.setVisibility(listVisibility);

        }

        // The five views are split by mode: two use normalModeVisibility and three use
        // editModeVisibility.
        if ((allFlags & 0x64L) != 0) {

            this.retryButton.setVisibility(normalModeVisibility);
            this.addTracksButton.setVisibility(editModeVisibility);
            this.shuffleButton.setVisibility(editModeVisibility);
            this.repeatButton.setVisibility(normalModeVisibility);
            this.sortButton.setVisibility(editModeVisibility);

        }

        if ((allFlags & 0x62L) != 0) {

            // Enabled only for a selected count above zero. With a null count, safeUnbox gives 0
            // and the button is disabled.
            this.addTracksButton.setEnabled(addTrackEnableFlag);

        }

        if ((allFlags & 0x61L) != 0) {

            // Background, text and text colour are applied together, because all three come from
            // the same selectAll value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(sortButton, selectAllDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((sortButton), (selectAllText));
            this.sortButton.setTextColor(selectAllTextColor);
            // Receives the same colour just applied to the sort button.
            PlaylistTracksActivity.b2(this.sortButton, selectAllTextColor);

        }
        // executeBindingsOn(playerLayout) runs on every pass, whatever the flags were.
        ViewDataBinding.executeBindingsOn(playerLayout);
    }

    // region getter/setter

    @Override
    public void setViewModel(@androidx.annotation.Nullable PlaylistTracksViewModel viewModel) {
        // The field is written before the dirty bit, so the pass that follows reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in all four group masks, so a new model re-registers and recomputes all
            // four observables. Registering a new observable under an existing id replaces the old
            // one.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        // Schedules the pass in which the new model's observables are read.
        super.requestRebind();
    }
    // endregion getter/setter
}
