/*
 * Holds typed references to the six views of the activity_medal layout and offers static methods
 * that inflate that layout or attach to a view already inflated from it. The constructor only
 * stores the views a concrete subclass hands it; no view model or observed data is declared here.
 * Each short factory passes DataBindingUtil's default component to the matching deprecated
 * overload, and that overload does the actual inflate or bind through ViewDataBinding.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.view.AppBar;
import com.taldaro.orc.R;

public abstract class ActivityMedalBinding extends ViewDataBinding {

    @NonNull
    public final AppBar appBar;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView secondTextView;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass tracks, and it goes
     * to ViewDataBinding unchanged; each view argument lands in the field of the same name, so the
     * subclass must pass them in this order.
     */
    protected ActivityMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBar appBar, RecyclerView firstRecyclerView, AppCompatTextView firstTextView,
        RecyclerView secondRecyclerView, ScrollView scrollView, AppCompatTextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.firstRecyclerView = firstRecyclerView;
        this.firstTextView = firstTextView;
        this.secondRecyclerView = secondRecyclerView;
        this.scrollView = scrollView;
        this.secondTextView = secondTextView;
    }

    /**
     * root supplies layout parameters for the inflated top view, and attachToRoot decides whether
     * the tree is also added to it.
     */
    @NonNull
    public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the top of a tree inflated from activity_medal, because the overload below
     * binds it against that layout id.
     */
    public static ActivityMedalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_medal through DataBindingUtil, which picks
        // the concrete binding class for that layout; the cast narrows the result to this type.
        return (ActivityMedalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityMedalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_medal, null, false, component);
    }

    @Deprecated
    public static ActivityMedalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMedalBinding)ViewDataBinding.bind(component, view, R.layout.activity_medal);
    }
}
