/*
 * Abstract binding for the view_create_inf_tab layout that holds three bindable values, enabled,
 * selected and title, for a subclass to apply. Its static factories either inflate that layout or
 * bind an existing view, and every route ends in the ViewDataBinding helpers with a given
 * component or DataBindingUtil's default one.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

public abstract class ViewCreateInfTabBinding extends ViewDataBinding {

    @Bindable
    protected Boolean enabled;

    @Bindable
    protected Boolean selected;

    @Bindable
    protected String title;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass will track.
     */
    protected ViewCreateInfTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static ViewCreateInfTabBinding bindWithComponent(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view is expected to be the root of view_create_inf_tab, since the result is cast to
        // this type.
        return (ViewCreateInfTabBinding)bind(_bindingComponent, view, R.layout.view_create_inf_tab);
    }
    public static ViewCreateInfTabBinding bind(@NonNull View view) {
        // Passes the default component, which is null unless one has been set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewCreateInfTabBinding inflateWithComponentAndGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ViewCreateInfTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_create_inf_tab, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewCreateInfTabBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return (ViewCreateInfTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_create_inf_tab, null, false, _bindingComponent);
    }
    @NonNull
    public static ViewCreateInfTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToContainer) {
        // Same as the four-argument form with the default component filled in.
        return inflateWithComponentAndGroup(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCreateInfTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
