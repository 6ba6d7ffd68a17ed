/*
 * Holds four views of the spindle_tooltip_label layout: an AppCompatImageView, a SpindleText, a
 * FrameLayout and a SpindleTooltipWrapper. The static factories either bind a view tree that
 * already exists or inflate the layout. The non-deprecated ones only add DataBindingUtil's default
 * component and delegate. Each deprecated overload calls ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with the layout id and casts the result to this class.
 */
package com.taldaro.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;
import com.taldaro.components.tooltip.SpindleTooltipWrapper;

/**
 * Binding for the {@code tooltipImageLayout} layout.
 */
public abstract class TooltipImageBinding extends ViewDataBinding
{
    @NonNull
    public final AppCompatImageView imageView;
    
    @NonNull
    public final SpindleText textView;
    
    @NonNull
    public final FrameLayout frameLayout;
    
    /**
     * Typed as SpindleTooltipWrapper; whatever view the subclass passes for this field must be
     * that class, or the subclass's cast fails first.
     */
    @NonNull
    public final SpindleTooltipWrapper tooltipWrapper;
    
    /**
     * Stores the four views in parameter order, so a subclass must supply them in the order image,
     * text, frame and wrapper.
     */
    protected TooltipImageBinding( Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, SpindleText textView, FrameLayout frameLayout, SpindleTooltipWrapper tooltipWrapper )
    {
        super( bindingComponent, root, localFieldCount );
        this.imageView = imageView;
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.tooltipWrapper = tooltipWrapper;
    }
    
    /**
     * Needs a view inflated from spindle_tooltip_label, because that id is the one
     * bindWithComponent passes to ViewDataBinding.bind.
     */
    public static TooltipImageBinding bind( @NonNull View view )
    {
        return bindWithComponent( view, DataBindingUtil.getDefaultComponent() );
    }
    
    @Deprecated
    public static TooltipImageBinding bindWithComponent( @NonNull View view, @Nullable Object component )
    {
        return ( TooltipImageBinding ) ViewDataBinding.bind( component, view, R.layout.spindle_tooltip_label );
    }
    
    @NonNull
    public static TooltipImageBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflateWithComponent( inflater, DataBindingUtil.getDefaultComponent() );
    }
    
    @NonNull
    public static TooltipImageBinding inflateWithRoot( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot )
    {
        return inflateWithRootAndComponent( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
    
    /**
     * Forwards the caller's root, attachToRoot and possibly null component unchanged to
     * inflateInternal along with the layout id.
     */
    @Deprecated
    @NonNull
    public static TooltipImageBinding inflateWithRootAndComponent( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return ( TooltipImageBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.spindle_tooltip_label, root, attachToRoot, component );
    }
    
    /**
     * Passes a null root and false, so the inflated view is returned without a parent.
     */
    @Deprecated
    @NonNull
    public static TooltipImageBinding inflateWithComponent( @NonNull LayoutInflater inflater, @Nullable Object component )
    {
        return ( TooltipImageBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.spindle_tooltip_label, null, false, component );
    }
}
