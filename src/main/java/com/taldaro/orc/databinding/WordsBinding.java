package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvalio.rest.response.dao.Word;
import com.fenvalio.words.viewmodel.WordViewModel;
import com.taldaro.orc.R;

import java.util.List;

/**
 * Shows wordEmpty in place of wordsList when the view model's word list is empty, and passes the
 * view model on to the included selector binding.
 */
public class WordsBinding extends ActivityWordsBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  @androidx.annotation.NonNull
  private final LinearLayout wordsSelectorRoot;

  /**
   * All bits start set, so the binding counts as dirty from construction. The constructor's invalidateAll
   * call narrows this to 0x8.
   */
  private long mDirtyFlags = -1L;

  static {
    // The array size 7 equals the 7 passed to mapBindings. bindings[3] is the included words_selector
    // layout, which sits under the root at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"words_selector"}, new int[] {3}, new int[] {R.layout.words_selector});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.words_app_bar, 4);
    sViewsWithIds.put(R.id.word_wrapper, 5);
    sViewsWithIds.put(R.id.word_add, 6);
  }

  public WordsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // 7 is the length of the bindings array and must stay above every index used in sIncludes and
    // sViewsWithIds. The highest index is 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WordsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local observed fields. 0 is viewModel.words and 1 is wordsTabBar, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (FloatingActionButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.taldaro.orc.databinding.WordsSelectorBinding) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.fenvalio.view.AppBar) bindings[4]
        );
    this.wordsSelectorRoot = (android.widget.LinearLayout) bindings[0];
    this.wordsSelectorRoot.setTag(null);
    this.emptyView.setTag(null);
    setContainedBinding(this.wordsTabBar);
    this.wordsList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone passes both the 0xd and 0xc masks in executeBindings, so invalidating everything re-reads
        // the words and hands the view model to the selector again.
        mDirtyFlags = 0x8L;
    }
    this.wordsTabBar.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding or the included selector has any dirty bits set.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.wordsTabBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.wordsTabBar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Maps a local field id to its dirty bit. Unknown ids return false and set nothing.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeWordAddVisibleWords((kotlinx.coroutines.flow.StateFlow<List<Word>>) object, fieldId);
      case 1 :
        return onChangeWordsTabBar((com.taldaro.orc.databinding.WordsSelectorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWordAddVisibleWords(kotlinx.coroutines.flow.StateFlow<List<Word>> VisibleWords, int fieldId) {
    // field id 0 stands for any change of the observed object
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWordsTabBar(com.taldaro.orc.databinding.WordsSelectorBinding WordsTabBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Only id 8 is accepted. Any other id returns false and leaves the view model unchanged.
   */
  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    boolean variableSet = true;
    // 8 is the id of the viewModel variable
    if (8 == variableId) {
      setViewModel((WordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable WordViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 is inside both the 0xd and 0xc masks, so a new view model re-reads the words and is
      // also pushed to wordsTabBar.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change flagged while the views
      // update sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    kotlinx.coroutines.flow.StateFlow<java.util.List<com.fenvalio.rest.response.dao.Word>> viewModelWords = null;
    java.util.List<com.fenvalio.rest.response.dao.Word> viewModelWordsGetValue = null;
    int viewModelWordsSize = 0;
    boolean viewModelWordsSizeInt0 = false;
    boolean viewModelWordsEmpty = false;
    int wordsListVisibility = 0;
    int wordEmptyVisibility = 0;
    com.fenvalio.words.viewmodel.WordViewModel viewModel = this.viewModel;

    // 0xd is 0x1|0x4|0x8: the word list changed, the view model changed, or everything was
    // invalidated. A change of wordsTabBar alone (0x2) skips this block.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.words
          viewModelWords = viewModel.getWords();
        }
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelWords);

        if (viewModelWords != null) {
          // read viewModel.words.value
          viewModelWordsGetValue = viewModelWords.getValue();
        }

        // A null view model, flow or list leaves the size at 0. Example: size 0 makes wordsList
        // GONE and wordEmpty VISIBLE; size 3 makes wordsList VISIBLE and wordEmpty GONE.
        if (viewModelWordsGetValue != null) {
          // read viewModel.words.value.size()
          viewModelWordsSize = viewModelWordsGetValue.size();
        }
        // read viewModel.words.value.size() > 0
        viewModelWordsSizeInt0 = viewModelWordsSize > 0;
        // read viewModel.words.value.size() == 0
        viewModelWordsEmpty = viewModelWordsSize == 0;
    if((dirtyFlags & 0xdL) != 0) {
        if(viewModelWordsSizeInt0) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
    }
    if((dirtyFlags & 0xdL) != 0) {
        if(viewModelWordsEmpty) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
    }

        // read viewModel.words.value.size() > 0 ? View.VISIBLE : View.GONE
        wordsListVisibility = ((viewModelWordsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewModel.words.value.size() == 0 ? View.VISIBLE : View.GONE
        wordEmptyVisibility = ((viewModelWordsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((0xdL & dirtyFlags) != 0) {
        this.emptyView.setVisibility(wordEmptyVisibility);
        this.wordsList.setVisibility(wordsListVisibility);
    }
    // 0xc is 0x4|0x8, so the selector gets the view model only when it was replaced or everything
    // was invalidated, not when only the word list changed.
    if ((dirtyFlags & 0xcL) != 0) {
        this.wordsTabBar.setViewModel(viewModel);
    }
    // run the pending bindings of the included selector
    ViewDataBinding.executeBindingsOn(this.wordsTabBar);
  }
  /* dirty flags
      0x1L: viewModel.words
      0x2L: wordsTabBar
      0x4L: viewModel
      0x8L: invalidate all
      0x10L / 0x20L: viewModel.words.value.size() == 0 is false / true
      0x40L / 0x80L: viewModel.words.value.size() > 0 is false / true
  */
}
