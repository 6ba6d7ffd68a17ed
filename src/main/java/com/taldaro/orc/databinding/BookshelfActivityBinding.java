/*
 * Declares the binding for the activity_bookshelf layout. It exposes the header, book list and
 * navigation as nested bindings of their own layouts, plus a drawer. Static factories either
 * inflate the layout or attach to an existing view; the overloads without a component pass
 * DataBindingUtil's default component on to the component-taking ones.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taldaro.orc.R;

public abstract class BookshelfActivityBinding extends ViewDataBinding {

    @NonNull
    public final BookshelfHeadBinding header;

    @NonNull
    public final BookshelfLayoutBinding bookList;

    @Nullable
    public final DrawerLayout drawer;

    @NonNull
    public final BookshelfNavigationBinding nav;

    /**
     * Stores the views a subclass passes in; the fields are final, so they cannot be replaced
     * after construction.
     */
    protected BookshelfActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BookshelfHeadBinding header, BookshelfLayoutBinding bookList, DrawerLayout drawer, BookshelfNavigationBinding nav) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.bookList = bookList;
        this.drawer = drawer;
        this.nav = nav;
    }

    @NonNull
    public static BookshelfActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BookshelfActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BookshelfActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_bookshelf under root only when attachToRoot is true; otherwise root
        // just supplies layout parameters.
        return ViewDataBinding.<BookshelfActivityBinding>inflateInternal(inflater, R.layout.activity_bookshelf, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BookshelfActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new root gets no layout parameters from a container.
        return ViewDataBinding.<BookshelfActivityBinding>inflateInternal(inflater, R.layout.activity_bookshelf, null, false, component);
    }

    public static BookshelfActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookshelfActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from activity_bookshelf; the cast relies on the view
        // coming from that layout.
        return (BookshelfActivityBinding)bind(component, view, R.layout.activity_bookshelf);
    }
}
