/*
 * Declares typed handles for R.layout.coursebook_popup_search: the WebView, search input, title
 * text, results list, filter radio group with two buttons, and root ConstraintLayout. It also
 * holds a bindable SearchViewModel slot. A subclass implements setSearchViewModel and maps views
 * into the constructor. The static inflateLayout and bindLayout overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, adding
 * DataBindingUtil's default component when none is given.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;
import com.taldaro.components.input.SpindleSearchInput;
import com.taldaro.coursebook.R;
import com.taldaro.coursebook.search.SearchViewModel;

public abstract class SearchLayoutBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    @NonNull
    public final SpindleSearchInput searchInput;

    @NonNull
    public final SpindleText titleText;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final RadioGroup filterGroup;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Null until a subclass's setSearchViewModel stores a model, and getSearchViewModel returns it
     * as is.
     */
    @Bindable
    protected SearchViewModel searchViewModel;

    /**
     * Stores each view as passed without null checks, and hands _localFieldCount to
     * ViewDataBinding as the number of observed fields.
     */
    protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  WebView webView, SpindleSearchInput searchInput, SpindleText titleText,
                                  RecyclerView resultsList, RadioGroup filterGroup, RadioButton firstRadioButton,
                                  RadioButton secondRadioButton, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.resultsList = resultsList;
        this.filterGroup = filterGroup;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations must store vm in searchViewModel, or getSearchViewModel will not return it.
     */
    public abstract void setSearchViewModel(@Nullable SearchViewModel vm);

    @Nullable
    public SearchViewModel getSearchViewModel() {
        return searchViewModel;
    }

    @NonNull
    public static SearchLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only supplies layout params, while true also
        // adds the inflated views to root.
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding made for this layout is not a
        // SearchLayoutBinding.
        return (SearchLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_popup_search, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SearchLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_popup_search, null, false, component);
    }

    public static SearchLayoutBinding bindLayout(@NonNull View view) {
        // Wraps an existing search view hierarchy instead of inflating, using the default
        // component.
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchLayoutBinding bindLayout(@NonNull View view, @Nullable Object component) {
        return (SearchLayoutBinding)ViewDataBinding.bind(component, view, R.layout.coursebook_popup_search);
    }
}
