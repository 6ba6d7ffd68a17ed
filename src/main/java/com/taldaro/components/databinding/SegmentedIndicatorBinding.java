/*
 * Wraps the spindle_segmented_control_group layout, exposing its LinearLayout container and its
 * SpindleSegmentedControlIndicator as final fields. There are two entry routes, bind for an
 * existing view tree and inflate for building a new one. Every non-deprecated factory supplies
 * DataBindingUtil's default component and delegates to a deprecated overload. That overload calls
 * ViewDataBinding with this layout id and casts the result.
 */
package com.taldaro.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;
import com.taldaro.components.control.SpindleSegmentedControlIndicator;

/**
 * Binding for the {@code segmentedIndicatorLayout} layout.
 */
public abstract class SegmentedIndicatorBinding extends ViewDataBinding
{
    @NonNull
    public final LinearLayout container;
    
    /**
     * Typed as SpindleSegmentedControlIndicator, so the view the subclass passes in must be of
     * that class for its cast to succeed.
     */
    @NonNull
    public final SpindleSegmentedControlIndicator indicator;
    
    /**
     * The container and the indicator are stored exactly as passed; a subclass chooses which
     * located view goes into each field.
     */
    protected SegmentedIndicatorBinding( Object bindingComponent, View root, int localFieldCount, LinearLayout container, SpindleSegmentedControlIndicator indicator )
    {
        super( bindingComponent, root, localFieldCount );
        this.container = container;
        this.indicator = indicator;
    }
    
    public static SegmentedIndicatorBinding bind( @NonNull View view )
    {
        return bindWithComponent( view, DataBindingUtil.getDefaultComponent() );
    }
    
    /**
     * Looks up or creates the binding for the view under the segmented control layout id; the cast
     * assumes that id is registered with a SegmentedIndicatorBinding subclass.
     */
    @Deprecated
    public static SegmentedIndicatorBinding bindWithComponent( @NonNull View view, @Nullable Object component )
    {
        return ( SegmentedIndicatorBinding ) ViewDataBinding.bind( component, view, R.layout.spindle_segmented_control_group );
    }
    
    @NonNull
    public static SegmentedIndicatorBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflateWithComponent( inflater, DataBindingUtil.getDefaultComponent() );
    }
    
    /**
     * With attachToRoot false, root only lends layout parameters; with true, the inflated view is
     * also added to root.
     */
    @NonNull
    public static SegmentedIndicatorBinding inflateWithRoot( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot )
    {
        return inflateWithRootAndComponent( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
    
    @Deprecated
    @NonNull
    public static SegmentedIndicatorBinding inflateWithRootAndComponent( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return ( SegmentedIndicatorBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.spindle_segmented_control_group, root, attachToRoot, component );
    }
    
    @Deprecated
    @NonNull
    public static SegmentedIndicatorBinding inflateWithComponent( @NonNull LayoutInflater inflater, @Nullable Object component )
    {
        return ( SegmentedIndicatorBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.spindle_segmented_control_group, null, false, component );
    }
}
