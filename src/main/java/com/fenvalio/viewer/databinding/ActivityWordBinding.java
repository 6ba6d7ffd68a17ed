/*
 * Typed handle for the activity_word layout, exposing its RecyclerView and the included footer's
 * binding. Every static entry point funnels into ViewDataBinding.bind or inflateInternal with the
 * activity_word layout id. The variants without a component argument pass DataBindingUtil's
 * default component. Concrete subclasses supply the child views through the protected constructor.
 */
package com.fenvalio.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityWordBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewerWordFooterBinding viewerWordFooter;

    /**
     * localFieldCount is the number of observable slots the subclass tracks. The two views arrive
     * already resolved from the inflated hierarchy.
     */
    protected ActivityWordBinding(Object component, View root, int localFieldCount,
                                  RecyclerView recyclerView, ViewerWordFooterBinding viewerWordFooter) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.viewerWordFooter = viewerWordFooter;
    }

    /**
     * Binds a view that is already inflated. The cast throws ClassCastException if the view's
     * layout maps to a different binding type.
     */
    public static ActivityWordBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWordBinding bindWithComponent(@NonNull View view,
                                                        @Nullable Object bindingComponent) {
        return (ActivityWordBinding)ViewDataBinding.bind(bindingComponent, view, com.taldaro.viewer.R.layout.activity_word);
    }

    @NonNull
    public static ActivityWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the new view is added to root. With a null root, no parent layout
     * params are applied.
     */
    @NonNull
    public static ActivityWordBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWordBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityWordBinding)ViewDataBinding. inflateInternal(inflater, com.taldaro.viewer.R.layout.activity_word,
                root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityWordBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // container itself.
        return (ActivityWordBinding)ViewDataBinding. inflateInternal(inflater, com.taldaro.viewer.R.layout.activity_word,
                null, false, bindingComponent);
    }
}
