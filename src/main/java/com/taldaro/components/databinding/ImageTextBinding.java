/*
 * Wraps the spindle_overlay_tutorial layout, holding its ImageView and its SpindleText as final
 * fields. The static factories come in two routes: bind for a view that is already inflated, and
 * inflate for building the layout. Each non-deprecated factory only supplies DataBindingUtil's
 * default component before delegating. Every route reaches ViewDataBinding with this one layout id
 * and casts the result to this type, so the layout must map to an ImageTextBinding subclass.
 */
package com.taldaro.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;

/**
 * Binding for the {@code imageTextLayout} layout.
 */
public abstract class ImageTextBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final SpindleText textView;
    
    /**
     * Both view arguments are stored as given; the concrete subclass decides which located view
     * goes into which field.
     */
    protected ImageTextBinding( Object bindingComponent, View root, int localFieldCount, ImageView imageView, SpindleText textView )
    {
        super( bindingComponent, root, localFieldCount );
        this.imageView = imageView;
        this.textView = textView;
    }
    
    public static ImageTextBinding bind( @NonNull View view )
    {
        return bindWithComponent( view, DataBindingUtil.getDefaultComponent() );
    }
    
    /**
     * Returns the binding that ViewDataBinding associates with the given view and this layout id,
     * passing through a component that may be null.
     */
    @Deprecated
    public static ImageTextBinding bindWithComponent( @NonNull View view, @Nullable Object component )
    {
        return ( ImageTextBinding ) ViewDataBinding.bind( component, view, R.layout.spindle_overlay_tutorial );
    }
    
    @NonNull
    public static ImageTextBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflateWithComponent( inflater, DataBindingUtil.getDefaultComponent() );
    }
    
    /**
     * When attachToRoot is false, root only supplies layout parameters to the inflated view; when
     * it is true, the view is added to root.
     */
    @NonNull
    public static ImageTextBinding inflateWithRoot( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot )
    {
        return inflateWithRootAndComponent( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
    
    @Deprecated
    @NonNull
    public static ImageTextBinding inflateWithRootAndComponent( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return ( ImageTextBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.spindle_overlay_tutorial, root, attachToRoot, component );
    }
    
    @Deprecated
    @NonNull
    public static ImageTextBinding inflateWithComponent( @NonNull LayoutInflater inflater, @Nullable Object component )
    {
        return ( ImageTextBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.spindle_overlay_tutorial, null, false, component );
    }
}
