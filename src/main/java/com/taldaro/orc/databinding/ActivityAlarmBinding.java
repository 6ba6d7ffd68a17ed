/*
 * Exposes the views of the activity_alarm layout (an AppBar, an empty-state text view and a
 * RecyclerView) as final fields, and offers static factories that either inflate that layout or
 * bind an existing view of it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_alarm. Both bind overloads end in ViewDataBinding.bind, using
 * DataBindingUtil's default component unless one is passed in.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenvalio.view.AppBar;
import com.taldaro.orc.R;

public abstract class ActivityAlarmBinding extends ViewDataBinding {
    @NonNull
    public final AppBar appBar;

    @NonNull
    public final AppCompatTextView emptyView;

    @NonNull
    public final RecyclerView alarms;

    /**
     * Subclasses pass in the views found in the layout; _localFieldCount is the number of
     * observable slots the subclass tracks and goes straight to the ViewDataBinding constructor.
     */
    protected ActivityAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBar appBar, AppCompatTextView emptyView, RecyclerView alarms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.alarms = alarms;
    }

    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, because the overload below passes a null root and
        // attachToRoot false, so the caller must add the root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alarm, null, false, component);
    }

    public static ActivityAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an activity_alarm layout.
        return (ActivityAlarmBinding) ViewDataBinding.bind(component, view, R.layout.activity_alarm);
    }
}
