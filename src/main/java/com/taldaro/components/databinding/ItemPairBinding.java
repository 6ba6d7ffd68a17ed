/*
 * Holds the six views of the spindle_tutorial_tooltip_label layout: a LinearLayout container, an
 * AppCompatImageView, two SpindleText views and two FrameLayout views. The static factories either
 * attach to an existing view tree through bind or create one through inflate. Each non-deprecated
 * factory fills in DataBindingUtil's default component and forwards to a deprecated overload. That
 * overload calls ViewDataBinding with the layout id and casts the result to this class.
 */
package com.taldaro.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;

/**
 * Binding for the {@code itemPairLayout} layout.
 */
public abstract class ItemPairBinding extends ViewDataBinding
{
    /**
     * None of these six fields is reassigned after construction; their values come from the
     * subclass, which finds the views either by id or by binding tag.
     */
    @NonNull
    public final LinearLayout container;
    
    @NonNull
    public final AppCompatImageView imageView;
    
    @NonNull
    public final SpindleText titleView;
    
    @NonNull
    public final FrameLayout frameLayout;
    
    @NonNull
    public final SpindleText subtitleView;
    
    @NonNull
    public final FrameLayout footerLayout;
    
    /**
     * Arguments are stored in the order given, so a subclass must keep the title and subtitle
     * SpindleText views, and the two FrameLayout views, in their matching positions.
     */
    protected ItemPairBinding( Object bindingComponent, View root, int localFieldCount, LinearLayout container, AppCompatImageView imageView, SpindleText titleView, FrameLayout frameLayout, SpindleText subtitleView, FrameLayout footerLayout )
    {
        super( bindingComponent, root, localFieldCount );
        this.container = container;
        this.imageView = imageView;
        this.titleView = titleView;
        this.frameLayout = frameLayout;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
    }
    
    /**
     * Takes a view inflated from spindle_tutorial_tooltip_label, because bindWithComponent looks
     * the binding up under that id.
     */
    public static ItemPairBinding bind( @NonNull View view )
    {
        return bindWithComponent( view, DataBindingUtil.getDefaultComponent() );
    }
    
    @Deprecated
    public static ItemPairBinding bindWithComponent( @NonNull View view, @Nullable Object component )
    {
        return ( ItemPairBinding ) ViewDataBinding.bind( component, view, R.layout.spindle_tutorial_tooltip_label );
    }
    
    @NonNull
    public static ItemPairBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflateWithComponent( inflater, DataBindingUtil.getDefaultComponent() );
    }
    
    @NonNull
    public static ItemPairBinding inflateWithRoot( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot )
    {
        return inflateWithRootAndComponent( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
    
    /**
     * The component, which may be null, reaches ViewDataBinding.inflateInternal along with root
     * and attachToRoot exactly as the caller passed them.
     */
    @Deprecated
    @NonNull
    public static ItemPairBinding inflateWithRootAndComponent( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return ( ItemPairBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.spindle_tutorial_tooltip_label, root, attachToRoot, component );
    }
    
    /**
     * Same as the overload above with a null root and attachToRoot false, so the result has no
     * parent.
     */
    @Deprecated
    @NonNull
    public static ItemPairBinding inflateWithComponent( @NonNull LayoutInflater inflater, @Nullable Object component )
    {
        return ( ItemPairBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.spindle_tutorial_tooltip_label, null, false, component );
    }
}
