/*
 * Declares the views of the activity_words layout as final fields, among them an included
 * WordsSelectorBinding for the tab bar, plus a bindable WordViewModel that a concrete subclass
 * sets through setViewModel. The static inflate and bind overloads all go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_words, using the
 * default binding component unless one is given.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvalio.view.AppBar;
import com.fenvalio.words.viewmodel.WordViewModel;
import com.taldaro.orc.R;

public abstract class ActivityWordsBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final AppCompatTextView emptyView;

    /**
     * This is the binding of the included selector layout rather than a plain view, so its own
     * views and variables are reached through this object.
     */
    @NonNull
    public final WordsSelectorBinding wordsTabBar;

    @NonNull
    public final FrameLayout wordsFrame;

    @NonNull
    public final RecyclerView wordsList;

    @NonNull
    public final AppBar appBar;

    @Bindable
    protected WordViewModel viewModel;

    /**
     * Takes the views in the order the subclass passes them; the constructor only stores them and
     * leaves viewModel unset.
     */
    protected ActivityWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton addButton, AppCompatTextView emptyView,
        WordsSelectorBinding wordsTabBar, FrameLayout wordsFrame, RecyclerView wordsList,
        AppBar appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.emptyView = emptyView;
        this.wordsTabBar = wordsTabBar;
        this.wordsFrame = wordsFrame;
        this.wordsList = wordsList;
        this.appBar = appBar;
    }

    public abstract void setViewModel(@Nullable WordViewModel viewModel);

    @Nullable
    public WordViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root is not yet added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_words, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_words, null, false, component);
    }

    public static ActivityWordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWordsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result, so the view must come from an activity_words layout.
        return (ActivityWordsBinding) ViewDataBinding.bind(component, view, R.layout.activity_words);
    }
}
