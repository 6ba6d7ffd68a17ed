/*
 * Holds typed references to the views of the activity_attendance layout: app bar, view pager,
 * subtitle, previous and next buttons and content layout. Static factories either inflate that
 * layout or bind an existing view tree to it. All of them end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_attendance. A concrete subclass supplies the
 * found views through the protected constructor, which stores them in final fields.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvalio.view.AppBar;
import com.taldaro.orc.R;

public abstract class AttendanceBinding extends ViewDataBinding {
    @NonNull
    public final AppBar appBar;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The local field count is passed up to ViewDataBinding, where it sizes the observer slots
     * that the concrete subclass will use.
     */
    protected AttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBar appBar, ViewPager viewPager, AppCompatTextView subtitleText,
            ImageButton previousButton, ImageButton nextButton, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.viewPager = viewPager;
        this.subtitleText = subtitleText;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static AttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent, so the returned root is not attached
        // to any hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal returns plain ViewDataBinding for the given
        // layout id.
        return ((AttendanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_attendance, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static AttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so layout params from a parent are not applied to the
        // inflated root.
        return ((AttendanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_attendance, null, false, component));
    }

    public static AttendanceBinding bind(@NonNull View view) {
        // Wraps views already inflated from activity_attendance instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AttendanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the matching binding class for this view.
        return ((AttendanceBinding)ViewDataBinding.bind(component, view, R.layout.activity_attendance));
    }
}
