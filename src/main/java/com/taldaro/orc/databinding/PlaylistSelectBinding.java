/*
 * Binds the playlist-select screen to a PlaylistSelectViewModel whose values arrive as StateFlows:
 * selected books, all books, loading, count, title and selected count. Each flow change, a new
 * view model or a full invalidate sets a bit in dirtyFlags, and the base class then schedules
 * executeBindings. That method takes and clears the bits, reads only the flows whose masks match,
 * derives sizes, visibilities and enabled state, and updates only the views whose inputs changed.
 * An included controller binding shares the lifecycle owner, invalidation, pending state and view
 * model, and its own bindings run at the end of each pass.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.audiobook.select.PlaylistSelectActivity;
import com.fenvalio.audiobook.select.PlaylistSelectViewModel;
import com.fenvalio.model.books.Book;
import com.fenvalio.model.books.BookCollection;
import com.fenvalio.view.AppBar;
import com.taldaro.components.SpindleText;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.components.header.SpindleSearchHeader;
import com.taldaro.orc.R;

import java.util.List;

public class PlaylistSelectBinding extends ActivityPlaylistSelectBinding {

    /**
     * Nine binding slots; slot 0 (the root layout) hosts one included layout,
     * activity_playlist_select_controller, whose binding lands in slot 8 of the bindings array.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"activity_playlist_select_controller"}, new int[]{8}, new int[]{R.layout.activity_playlist_select_controller});
        viewsWithIds = null;
    }

    @androidx.annotation.NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Pending-change bits: 0x1 selected books, 0x2 loading, 0x4 all books, 0x8 included
     * controller, 0x10 count, 0x20 title, 0x40 selected count, 0x80 view model, 0x100 full
     * invalidate. Bits 0x200 and above are only ever set on the local copy in executeBindings.
     * Starts at -1 (all bits) and is replaced by 0x100 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PlaylistSelectBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root once and collects the 9 tagged views and the included binding
        // into an array indexed as the private constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private PlaylistSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root layout and index 8 the included controller binding; 7 is the number
        // of observable slots, matching the seven cases in onFieldChange.
        super(bindingComponent, root, 7, (RecyclerView) bindings[5], (SpindleText) bindings[6], (PlaylistSelectControllerBinding) bindings[8], (AppBar) bindings[1], (SpindleSearchHeader) bindings[2], (SpindleText) bindings[3], (View) bindings[4], (SpindleButton) bindings[7]);
        // The layout tags used to find these views are no longer needed once the views are held in
        // fields.
        this.appBar2.setTag(null);
        this.recyclerView.setTag(null);
        // Registers the included controller as a child, so its rebind requests go through this
        // binding and its changes reach onFieldChange as slot 3.
        setContainedBinding(includedController);

        this.searchHeader2.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.emptyText2.setTag(null);
        this.bottomBar.setTag(null);
        this.titleText2.setTag(null);
        this.doneButton.setTag(null);

        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The included controller observes its own lifecycle-aware sources, so it needs the same
        // owner; StateFlow registrations collect only while an owner is present.
        includedController.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child bind counts as pending here too, because executeBindings runs the
        // child's bindings at its end.
        if (includedController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x100 appears in every mask built from the input bits in
            // executeBindings, so the next pass recomputes every view.
            dirtyFlags = 0x100L;
        }
        // The child is invalidated as well, so a full refresh also reaches the included
        // controller.
        includedController.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 8 is the id setViewModel announces through notifyPropertyChanged; any other
        // id returns false so the caller knows it was not applied.
        if (8 == variableId) {
            setViewModel((com.fenvalio.audiobook.select.PlaylistSelectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration in executeBindings: 0
        // selected books, 1 loading, 2 all books, 4 count, 5 title, 6 selected count; slot 3 is
        // the included controller.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedBooks((kotlinx.coroutines.flow.StateFlow<com.fenvalio.model.books.BookCollection>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelAllBooks((kotlinx.coroutines.flow.StateFlow<com.fenvalio.model.books.BookCollection>) object, fieldId);
            case 3:
                return onChangeIncludedController((PlaylistSelectControllerBinding) object, fieldId);
            case 4:
                return onChangeViewModelCount((kotlinx.coroutines.flow.StateFlow<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelTitle((kotlinx.coroutines.flow.StateFlow<String>) object, fieldId);
            case 6:
                return onChangeViewModelSelectedCount((kotlinx.coroutines.flow.StateFlow<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedBooks(kotlinx.coroutines.flow.StateFlow<com.fenvalio.model.books.BookCollection> ViewModelSelectedBooks, int fieldId) {
        // fieldId 0 means the whole observed value changed; only then is the matching dirty bit
        // set and true returned, which makes the base class schedule a rebind. The other handlers
        // below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(kotlinx.coroutines.flow.StateFlow<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAllBooks(kotlinx.coroutines.flow.StateFlow<com.fenvalio.model.books.BookCollection> ViewModelAllBooks, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedController(PlaylistSelectControllerBinding IncludedController, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(kotlinx.coroutines.flow.StateFlow<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(kotlinx.coroutines.flow.StateFlow<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCount(kotlinx.coroutines.flow.StateFlow<Integer> ViewModelSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlaylistSelectViewModel viewModel = mViewModel;
        boolean selectedBooksSizeInt0;
        boolean allBooksSizeInt0;
        boolean isLoading;
        boolean valueCount2Int0;
        String viewModelTitleGet;
        int loadingGoneVisibility;
        int loadingShownVisibility;
        // 0x1f7 covers every input bit except 0x8; when none of them is set, the defaults in the
        // final else are used and no flow is read.
        if ((dirtyFlags & 0x1f7L) != 0) {
            // Book sizes are rebuilt for selected books, all books, loading (0x2), a new view
            // model or a full invalidate; loading is part of this mask because setListContent and
            // setTextContent take it together with the sizes.
            if ((dirtyFlags & 0x187L) != 0) {
                kotlinx.coroutines.flow.StateFlow<BookCollection> viewModelSelectedBooks;
                kotlinx.coroutines.flow.StateFlow<BookCollection> viewModelAllBooks;
                if (viewModel != null) {
                    viewModelSelectedBooks = viewModel.getSelectedBooks();
                    viewModelAllBooks = viewModel.getAllBooks();
                } else {
                    viewModelSelectedBooks = null;
                    viewModelAllBooks = null;
                }
                // Re-registering on every matching pass moves the observation to the flow of the
                // current view model; a null flow clears the slot.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSelectedBooks);
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelAllBooks);

                BookCollection selectedBooks;
                if (viewModelSelectedBooks != null) {
                    selectedBooks = viewModelSelectedBooks.getValue();
                } else {
                    selectedBooks = null;
                }
                BookCollection allBooks;
                if (viewModelAllBooks != null) {
                    allBooks = viewModelAllBooks.getValue();
                } else {
                    allBooks = null;
                }
                List<Book> selectedBookList;
                if (selectedBooks != null) {
                    selectedBookList = selectedBooks.getBooks();
                } else {
                    selectedBookList = null;
                }
                List<Book> allBookList;
                if (allBooks != null) {
                    allBookList = allBooks.getBooks();
                } else {
                    allBookList = null;
                }
                // A missing view model, flow, collection or list all count as size 0, so the flag
                // is true for both empty and absent data; for example, 3 selected books gives
                // false.
                int selectedBooksSize = selectedBookList != null ? selectedBookList.size() : 0;
                int allBooksSize = allBookList != null ? allBookList.size() : 0;
                selectedBooksSizeInt0 = selectedBooksSize == 0;
                allBooksSizeInt0 = allBooksSize == 0;
            } else {
                selectedBooksSizeInt0 = false;
                allBooksSizeInt0 = false;
            }
            if ((dirtyFlags & 0x1c7L) != 0) {
                kotlinx.coroutines.flow.StateFlow<Boolean> viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsLoading);
                // safeUnbox turns a null value into false, so the screen counts as not loading
                // until the flow reports true.
                isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                // Derived bits record the branch taken: 0x400 and 0x1000 for loading, 0x200 and
                // 0x800 for idle; for the bottom bar, 0x4000 (loading) or 0x2000 (idle), and only
                // 0x4000 causes the selected count to be read.
                if ((dirtyFlags & 0x182L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }
                if ((dirtyFlags & 0x1c2L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    // 8 is View.GONE and 0 View.VISIBLE: while loading, the controller root and
                    // search header are hidden and emptyText2 is shown; when idle, the reverse.
                    loadingGoneVisibility = isLoading ? 8 : 0;
                    loadingShownVisibility = isLoading ? 0 : 8;
                } else {
                    loadingGoneVisibility = 0;
                    loadingShownVisibility = 0;
                }
            } else {
                isLoading = false;
                loadingGoneVisibility = 0;
                loadingShownVisibility = 0;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                kotlinx.coroutines.flow.StateFlow<Integer> viewModelCount;
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount();
                } else {
                    viewModelCount = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelCount);
                // A null count unboxes to 0, so the done button is disabled; a count of 2 enables
                // it.
                valueCount2Int0 = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null) > 0;
            } else {
                valueCount2Int0 = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                kotlinx.coroutines.flow.StateFlow<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelTitle);
                // A missing view model or flow leaves the title null, and that null is passed on
                // to setText.
                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.getValue() : null;
            } else {
                viewModelTitleGet = null;
            }
        } else {
            viewModelTitleGet = null;
            selectedBooksSizeInt0 = false;
            allBooksSizeInt0 = false;
            isLoading = false;
            valueCount2Int0 = false;
            loadingShownVisibility = 0;
            loadingGoneVisibility = 0;
        }
        boolean hasSelectedCount;
        // 0x4000 is set only when loading was computed as true, so the selected-count flow is read
        // and registered in slot 6 only while loading.
        if ((dirtyFlags & 0x4000L) != 0) {
            kotlinx.coroutines.flow.StateFlow<Integer> viewModelSelectedCount;
            if (viewModel != null) {
                viewModelSelectedCount = viewModel.getSelectedCount();
            } else {
                viewModelSelectedCount = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelSelectedCount);
            // Null unboxes to 0, so a missing selected count counts as no selection.
            hasSelectedCount = ViewDataBinding.safeUnbox(viewModelSelectedCount != null ? viewModelSelectedCount.getValue() : null) != 0;
        } else {
            hasSelectedCount = false;
        }

        // The bottom bar is shown only when isLoading is true and the selected count is non-zero.
        int bottomBarVisibility;
        if ((dirtyFlags & 0x1c2L) != 0) {
            if (!isLoading) {
                hasSelectedCount = false;
            }
            if (hasSelectedCount) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            // Example: loading with a selected count of 3 gives 0 (VISIBLE); loading with 0, or
            // any count while idle, gives 8 (GONE). The 0x8000 and 0x10000 bits only record which
            // branch was taken.
            bottomBarVisibility = hasSelectedCount ? 0 : 8;
        } else {
            bottomBarVisibility = 0;
        }
        // Each group of view updates uses the same mask that computed its inputs, so a view is
        // touched only when one of its sources changed; for instance, a title change (0x20)
        // matches only 0x1a0 and updates only bottomBar's text.
        if ((dirtyFlags & 0x182L) != 0) {
            PlaylistSelectActivity.setListLoading(this.appBar2, isLoading);
            this.includedController.getRoot().setVisibility(loadingGoneVisibility);
            this.searchHeader2.setVisibility(loadingGoneVisibility);
            this.emptyText2.setVisibility(loadingShownVisibility);
            PlaylistSelectActivity.setViewLoading(this.titleText2, isLoading);
        }
        if ((dirtyFlags & 0x187L) != 0) {
            PlaylistSelectActivity.setListContent(this.appBar2, isLoading, allBooksSizeInt0, selectedBooksSizeInt0);
            PlaylistSelectActivity.setTextContent(this.recyclerView, isLoading, allBooksSizeInt0, selectedBooksSizeInt0);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The controller gets the same view model whenever the model is replaced or everything
            // is invalidated.
            includedController.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomBar, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {
            this.bottomBar.setVisibility(bottomBarVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.doneButton.setEnabled(valueCount2Int0);
        }
        // Runs the included controller's pending bindings in this same pass, after it has received
        // the view model above.
        ViewDataBinding.executeBindingsOn(this.includedController);
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.fenvalio.audiobook.select.PlaylistSelectViewModel ViewModel) {
        // Stores the model and marks 0x80, which every view mask contains, then announces variable
        // id 8 and asks for a rebind; the views change later in executeBindings, not inside this
        // call.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
