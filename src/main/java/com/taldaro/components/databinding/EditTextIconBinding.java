/*
 * Exposes the three views of the spindle_search_input layout, two AppCompatImageView instances and
 * one AppCompatEditText, as final public fields, and offers static factories that either bind an
 * already inflated view tree or inflate the layout anew. Every factory ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that same layout id. The
 * non-deprecated entry points only add the default component from DataBindingUtil and delegate to
 * their deprecated counterparts. A concrete subclass locates the views and fills the fields
 * through the protected constructor.
 */
package com.taldaro.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;

/**
 * Binding for the {@code editTextIconLayout} layout.
 */
public abstract class EditTextIconBinding extends ViewDataBinding
{
    @NonNull
    public final AppCompatImageView imageView;
    
    @NonNull
    public final AppCompatEditText editText;
    
    @NonNull
    public final AppCompatImageView iconView;
    
    /**
     * Subclasses pass in views they have already located in the hierarchy; the fields are assigned
     * once here and never change afterwards, so callers may keep references for the binding's
     * whole lifetime.
     */
    protected EditTextIconBinding( Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, AppCompatEditText editText, AppCompatImageView iconView )
    {
        super( bindingComponent, root, localFieldCount );
        this.imageView = imageView;
        this.editText = editText;
        this.iconView = iconView;
    }
    
    /**
     * Expects a view tree inflated from spindle_search_input, since that layout id is what
     * bindWithComponent hands to ViewDataBinding.bind.
     */
    public static EditTextIconBinding bind( @NonNull View view )
    {
        return bindWithComponent( view, DataBindingUtil.getDefaultComponent() );
    }
    
    @Deprecated
    public static EditTextIconBinding bindWithComponent( @NonNull View view, @Nullable Object component )
    {
        return ( EditTextIconBinding ) ViewDataBinding.bind( component, view, R.layout.spindle_search_input );
    }
    
    /**
     * Ends up inflating with a null parent and no attachment, so the returned root is detached and
     * any layout parameters must come from whoever adds it to a parent.
     */
    @NonNull
    public static EditTextIconBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflateWithComponent( inflater, DataBindingUtil.getDefaultComponent() );
    }
    
    @NonNull
    public static EditTextIconBinding inflateWithRoot( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot )
    {
        return inflateWithRootAndComponent( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }
    
    @Deprecated
    @NonNull
    public static EditTextIconBinding inflateWithRootAndComponent( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return ( EditTextIconBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.spindle_search_input, root, attachToRoot, component );
    }
    
    @Deprecated
    @NonNull
    public static EditTextIconBinding inflateWithComponent( @NonNull LayoutInflater inflater, @Nullable Object component )
    {
        return ( EditTextIconBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.spindle_search_input, null, false, component );
    }
}
