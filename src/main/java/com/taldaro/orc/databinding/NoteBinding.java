/*
 * Binds the note screen to a NoteViewModel: a note text, an included header showing a Book, and
 * three lists whose visibility follows the selected tab and the matching empty flag. Each observed
 * LiveData or StateFlow sits in a local field slot. When one changes, onFieldChange sets that
 * slot's dirty bit and a rebind is requested; executeBindings then reads the affected values,
 * derives visibilities and writes only the views whose masks overlap the dirty bits. Setting the
 * view model or calling invalidateAll sets a bit present in every mask, and the header binding is
 * kept in step on each path.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenvalio.model.books.Book;
import com.fenvalio.note.viewmodel.NoteViewModel;
import com.taldaro.orc.R;
import androidx.lifecycle.LiveData;

public class NoteBinding extends ActivityNoteBinding  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 1 (the header container) includes note_header_layout, whose binding is stored in
        // slot 7; the array holds 12 slots in total.
        includes = new IncludedLayouts(12);
        includes.setIncludes(1, new String[] {"note_header_layout"}, new int[] {7}, new int[] {R.layout.note_header_layout});
        // The ids of views with no bound expressions go to slots 8 to 11; slots 0 to 7 are filled
        // by mapBindings from the root, the bound views and the include.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.note_app_bar, 8);
        viewIds.put(R.id.note_tab_keywords, 9);
        viewIds.put(R.id.note_tab_words, 10);
        viewIds.put(R.id.note_tab_recordings, 11);
    }
    @NonNull
    private final LinearLayout noteContainer;
    @NonNull
    private final LinearLayout headerContainer;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final com.taldaro.components.SpindleText noteText;

    public NoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private NoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, ids 0 to 7, that onFieldChange
        // dispatches; views are passed in the parent's parameter order, so the slot numbers are
        // not sequential.
        super(bindingComponent, root, 8
            , (com.fenvalio.view.AppBar) bindings[8]
            , (com.taldaro.orc.databinding.NoteHeaderLayoutBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.noteContainer = (android.widget.LinearLayout) bindings[0];
        // Each view with a bound expression has its tag cleared once it has been mapped.
        this.noteContainer.setTag(null);
        this.headerContainer = (android.widget.LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.noteText = (com.taldaro.components.SpindleText) bindings[3];
        this.noteText.setTag(null);
        // Makes this binding the container of the header binding, so rebind requests from the
        // header are routed through this binding.
        setContainedBinding(this.headerBinding);
        this.keywordsList.setTag(null);
        this.recordingsList.setTag(null);
        this.wordsList.setTag(null);
        setRootTag(root);
        // Requests the first rebind with every expression marked dirty, the header's included.
        invalidateAll();
    }

    // One bit per observed value (0x1-0x80), the view model (0x100) and invalidateAll (0x200);
    // higher bits mark derived expressions during executeBindings.
    private long dirtyFlags = -1L;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the header so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is part of every mask tested in executeBindings, so the next pass recomputes
            // and writes all views.
            dirtyFlags = 512;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so changes that arrive during the pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoteViewModel viewModel = mViewModel;
        boolean recordingsTabSelected = false;
        boolean wordsTabSelected = false;
        boolean keywordsTabSelected = false;
        int noteTextRes = 0;
        Book book = null;
        int scrollViewVisibility = 0;

        // 0x3fd covers every observed slot except the header (0x2), plus the view model and
        // invalidateAll bits, so a header change alone skips every read here.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Each list mask joins the selected-tab bit 0x1 with that list's empty-flag bit (0x10
            // keywords, 0x20 words, 0x40 recordings), so a change in either one recomputes the tab
            // comparison.
            if ((dirtyFlags & 0x371L) != 0) {
                LiveData<Integer> selectedTab = null;
                if (viewModel != null) {
                    selectedTab = viewModel.getSelectedTab();
                }
                updateLiveDataRegistration(0, selectedTab);
                // With no view model or no value, safeUnbox yields 0 for the selected tab id.
                int selectedTabId = ViewDataBinding.safeUnbox(selectedTab != null ? selectedTab.getValue() : null);

                if ((dirtyFlags & 0x341L) != 0) {
                    recordingsTabSelected = selectedTabId == recordingsTab.getId();
                    // The result also sets a derived bit, 0x800 when the tab is selected and 0x400
                    // when it is not; only 0x800 lets the recordings empty flag be read below.
                    // Example: a selected tab equal to recordingsTab's id adds 0x800, while the
                    // words and keywords checks add 0x40000 and 0x400000.
                    dirtyFlags |= recordingsTabSelected ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x321L) != 0) {
                    wordsTabSelected = selectedTabId == wordsTab.getId();
                    dirtyFlags |= wordsTabSelected ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x311L) != 0) {
                    keywordsTabSelected = selectedTabId == keywordsTab.getId();
                    dirtyFlags |= keywordsTabSelected ? 0x800000L : 0x400000L;
                }
            }

            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Integer> noteTextValue = null;
                if (viewModel != null) {
                    noteTextValue = viewModel.getNoteTextRes();
                }
                updateLiveDataRegistration(2, noteTextValue);
                // Slot 2 holds the text resource id; a missing value becomes 0, which is then
                // passed to setText.
                noteTextRes = ViewDataBinding.safeUnbox(noteTextValue != null ? noteTextValue.getValue() : null);
            }

            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Book> bookData = null;
                if (viewModel != null) {
                    bookData = viewModel.getBook();
                }
                updateLiveDataRegistration(3, bookData);
                // The book stays null when there is no LiveData or no value, and null is then
                // handed to the header.
                if (bookData != null) {
                    book = bookData.getValue();
                }
            }

            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<Boolean> hasNote = null;
                if (viewModel != null) {
                    hasNote = viewModel.getHasNote();
                }
                updateLiveDataRegistration(7, hasNote);
                // A missing value counts as false, which hides the scroll view with GONE, so it
                // takes no space.
                boolean showScrollView = ViewDataBinding.safeUnbox(hasNote != null ? hasNote.getValue() : null);
                dirtyFlags |= showScrollView ? 0x20000L : 0x10000L;
                scrollViewVisibility = showScrollView ? View.VISIBLE : View.GONE;
            }
        }

        boolean showKeywords = false;
        // Entered only when the keywords tab is selected (0x800000), so the keywords empty flag is
        // read and its registration refreshed only then; otherwise showKeywords stays false.
        if ((dirtyFlags & 0x800000L) != 0) {
            LiveData<Boolean> keywordsEmpty = null;
            if (viewModel != null) {
                keywordsEmpty = viewModel.getKeywordsEmpty();
            }
            updateLiveDataRegistration(4, keywordsEmpty);
            // Shown means not empty; a missing value unboxes to false, so the list counts as
            // shown.
            showKeywords = !ViewDataBinding.safeUnbox(keywordsEmpty != null ? keywordsEmpty.getValue() : null);
        }

        boolean showWords = false;
        if ((dirtyFlags & 0x80000L) != 0) {
            LiveData<Boolean> wordsEmpty = null;
            if (viewModel != null) {
                wordsEmpty = viewModel.getWordsEmpty();
            }
            updateLiveDataRegistration(5, wordsEmpty);
            showWords = !ViewDataBinding.safeUnbox(wordsEmpty != null ? wordsEmpty.getValue() : null);
        }

        boolean showRecordings = false;
        if ((dirtyFlags & 0x800L) != 0) {
            kotlinx.coroutines.flow.StateFlow<Boolean> recordingsEmpty = null;
            if (viewModel != null) {
                recordingsEmpty = viewModel.getRecordingsEmpty();
            }
            // The recordings flag is a StateFlow, so it is registered through the Kotlin extension
            // helper instead of updateLiveDataRegistration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 6, recordingsEmpty);
            showRecordings = !ViewDataBinding.safeUnbox(recordingsEmpty != null ? recordingsEmpty.getValue() : null);
        }

        int recordingsVisibility = 0;
        if ((dirtyFlags & 0x341L) != 0) {
            // A list is visible only when its tab is selected and it is not empty. Example: if the
            // selected tab equals recordingsTab and the flow holds false, the list is VISIBLE; if
            // the words tab is selected instead, recordingsTabSelected is false and the list is
            // GONE.
            if (!recordingsTabSelected) {
                showRecordings = false;
            }
            dirtyFlags |= showRecordings ? 0x2000L : 0x1000L;
            recordingsVisibility = showRecordings ? View.VISIBLE : View.GONE;
        }

        int wordsVisibility = 0;
        if ((dirtyFlags & 0x321L) != 0) {
            if (!wordsTabSelected) {
                showWords = false;
            }
            dirtyFlags |= showWords ? 0x200000L : 0x100000L;
            wordsVisibility = showWords ? View.VISIBLE : View.GONE;
        }

        int keywordsVisibility = 0;
        if ((dirtyFlags & 0x311L) != 0) {
            if (!keywordsTabSelected) {
                showKeywords = false;
            }
            dirtyFlags |= showKeywords ? 0x8000L : 0x4000L;
            keywordsVisibility = showKeywords ? View.VISIBLE : View.GONE;
        }

        // View writes come last, and each one is guarded by the same mask as its computation, so
        // unchanged views are not touched.
        if ((dirtyFlags & 0x380L) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.noteText.setText(noteTextRes);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.headerBinding.setBook(book);
        }
        if ((dirtyFlags & 0x311L) != 0) {
            this.keywordsList.setVisibility(keywordsVisibility);
        }
        if ((dirtyFlags & 0x341L) != 0) {
            this.recordingsList.setVisibility(recordingsVisibility);
        }
        if ((dirtyFlags & 0x321L) != 0) {
            this.wordsList.setVisibility(wordsVisibility);
        }
        // Runs the header's pending bindings after its book has been set, so the header is updated
        // in the same pass as this layout.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the view-model variable id, matching notifyPropertyChanged(8) in setViewModel; any
        // other id returns false.
        if (8 == variableId) {
            setViewModel((NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentId) {
        // Dispatches by local field id to a handler that sets bit 1 << id. Each handler reacts
        // only to fieldId 0, which stands for a change of the whole value, and returns false
        // otherwise, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onSelectedTabChanged((LiveData<java.lang.Integer>) variable, bindingComponentId);
            case 1 :
                // Slot 1 is the header binding. Its bit 0x2 is in none of the masks, so a pass
                // triggered by it recomputes nothing here and only runs the header's bindings.
                return onHeaderChanged((NoteHeaderLayoutBinding) variable, bindingComponentId);
            case 2 :
                return onKeywordsCountChanged((LiveData<java.lang.Integer>) variable, bindingComponentId);
            case 3 :
                return onBookChanged((androidx.lifecycle.LiveData<Book>) variable, bindingComponentId);
            case 4 :
                return onLoadingChanged((LiveData<java.lang.Boolean>) variable, bindingComponentId);
            case 5 :
                return onFlagChanged((LiveData<java.lang.Boolean>) variable, bindingComponentId);
            case 6 :
                return onEmptyFlagChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable, bindingComponentId);
            case 7 :
                return onHasNoteChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, bindingComponentId);
        }
        return false;
    }
    private boolean onSelectedTabChanged(LiveData<java.lang.Integer> ViewModelWordSelectedTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyFlagChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelEmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasNoteChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDAVFormShowNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(LiveData<java.lang.Boolean> ViewModelOptionChangeValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<java.lang.Boolean> ViewModelValidationShowEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onKeywordsCountChanged(LiveData<java.lang.Integer> ViewModelValidationChangeValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBookChanged(androidx.lifecycle.LiveData<Book> ViewModelBook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(com.taldaro.orc.databinding.NoteHeaderLayoutBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.fenvalio.note.viewmodel.NoteViewModel ViewModel) {
        // Bit 0x100 is part of every mask, so the next pass reads all values from the new model;
        // notifyPropertyChanged lets observers of this binding see the change, and requestRebind
        // schedules the pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
