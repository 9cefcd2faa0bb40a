/*
 * Declares the icon and label handles and the bindable title for a toolbar layout, leaving
 * setTitle to the subclass. The static inflate and bind overloads create or attach a binding for
 * R.layout.view_only_vaib_toolbar. The shorter overloads pass DataBindingUtil's default component
 * on to the deprecated ones that take it explicitly.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyVaibToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;

    /**
     * Holds the last title given to setTitle, which the subclass reads when it rebinds; null is
     * allowed.
     */
    @Bindable
    protected String mTitle;

    @NonNull
    public final AppCompatTextView label;

    /**
     * The local field count goes to the base class, which uses it to size its list of observed
     * fields.
     */
    protected ViewOnlyVaibToolbarBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView icon, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setTitle(@Nullable String Title);

    @NonNull
    public static ViewOnlyVaibToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnlyVaibToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view stays detached until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewOnlyVaibToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the toolbar layout through DataBindingUtil and returns the
        // binding created for it.
        return ViewDataBinding.<ViewOnlyVaibToolbarBinding>inflateInternal(inflater, com.lorvavio.android.vaib.R.layout.view_only_vaib_toolbar, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewOnlyVaibToolbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewOnlyVaibToolbarBinding>inflateInternal(inflater, com.lorvavio.android.vaib.R.layout.view_only_vaib_toolbar, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ViewOnlyVaibToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewOnlyVaibToolbarBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewOnlyVaibToolbarBinding)bind(component, view, com.lorvavio.android.vaib.R.layout.view_only_vaib_toolbar);
    }
}
