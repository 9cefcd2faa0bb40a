/*
 * Abstract binding for view_empty_explore that exposes five views from that layout and one
 * bindable text value. The subclass implements setText to store the value and apply it. The static
 * factories inflate or bind the layout through the ViewDataBinding helpers, using a given
 * component or DataBindingUtil's default one.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ViewEmptyExploreBinding extends ViewDataBinding {

    /**
     * Set through setText and read back when bindings are executed.
     */
    @Bindable
    protected String text;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView subtitleView;

    @NonNull
    public final AppCompatTextView actionView;

    @NonNull
    public final MaterialTextView messageView;

    /**
     * The subclass locates each view and passes it in; each is stored once in a final field.
     */
    protected ViewEmptyExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView cardView,
        MaterialTextView titleView,
        MaterialTextView subtitleView,
        AppCompatTextView actionView,
        MaterialTextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.messageView = messageView;
    }

    /**
     * Callers use this to change the text; applying it to a view happens on the next binding pass.
     */
    public abstract void setText(@Nullable String text);

    @Deprecated
    public static ViewEmptyExploreBinding bindWithComponent(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The view must be the root of view_empty_explore, since the result is cast to this type.
        return (ViewEmptyExploreBinding)bind(_bindingComponent, view, R.layout.view_empty_explore);
    }

    public static ViewEmptyExploreBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one has been set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewEmptyExploreBinding inflateWithComponentAndGroup(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object _bindingComponent) {
        // attachToRoot decides whether the inflated layout is added to root.
        return (ViewEmptyExploreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_empty_explore, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewEmptyExploreBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return (ViewEmptyExploreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_empty_explore, null, false, _bindingComponent);
    }

    @NonNull
    public static ViewEmptyExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating detached with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewEmptyExploreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToContainer) {
        // Shortcut for the group form with the default component.
        return inflateWithComponentAndGroup(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }
}
