/*
 * Abstract binding for view_home_header that exposes nine views of the header: its root layout,
 * two image views, four icons and two containers. It also holds a bindable LiveData<Boolean>
 * status, which a subclass sets through setStatus. The static factories inflate or bind the layout
 * through the ViewDataBinding helpers, using a given component or DataBindingUtil's default one.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorvavio.android.vaib.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewHomeHeaderBinding extends ViewDataBinding {

    /**
     * Held as LiveData rather than a plain Boolean, so the current value is read from it; the
     * field itself may be null.
     */
    @Bindable
    protected LiveData<Boolean> mStatus;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final AppCompatImageView notifyIcon;

    @NonNull
    public final AppCompatImageView settingsIcon;

    @NonNull
    public final ConstraintLayout leftContainer;

    @NonNull
    public final ConstraintLayout rightContainer;

    /**
     * The subclass must pass the views it found in exactly this order, since each argument is
     * stored by position.
     */
    protected ViewHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout,
        ShapeableImageView avatarImage,
        AppCompatImageView leftIcon,
        AppCompatImageView rightIcon,
        ShapeableImageView logoImage,
        AppCompatImageView notifyIcon,
        AppCompatImageView settingsIcon,
        ConstraintLayout leftContainer,
        ConstraintLayout rightContainer) {
        // _localFieldCount tells the base class how many observable fields a subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.logoImage = logoImage;
        this.notifyIcon = notifyIcon;
        this.settingsIcon = settingsIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    /**
     * Callers pass the LiveData itself, not its current value.
     */
    public abstract void setStatus(@Nullable LiveData<Boolean> status);

    @Deprecated
    public static ViewHomeHeaderBinding bindWithComponent(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The view must be the root of view_home_header, since the result is cast to this type.
        return (ViewHomeHeaderBinding)bind(_bindingComponent, view, R.layout.view_home_header);
    }

    public static ViewHomeHeaderBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one has been set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHomeHeaderBinding inflateWithComponentAndGroup(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object _bindingComponent) {
        // attachToRoot decides whether the inflated layout is added to root.
        return (ViewHomeHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_header, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewHomeHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return (ViewHomeHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_header, null, false, _bindingComponent);
    }

    @NonNull
    public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToContainer) {
        // Shortcut for the group form with the default component.
        return inflateWithComponentAndGroup(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating detached with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
