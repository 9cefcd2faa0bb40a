/*
 * Declares the icon and label views and six bindable values (icon, label, text color, card color,
 * icon tint and tint enabled) for a pill-shaped card with an icon and a label. Only
 * setTintEnabled, setIcon and setLabel are declared abstract here, so the color setters are
 * reached through the subclass or through setVariable. The static inflate and bind overloads
 * create or attach a binding for R.layout.view_pill_icon_label_feed, and the short forms supply
 * DataBindingUtil's default component.
 */
package com.lorvavio.android.vaib.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ViewPillIconLabelFeedBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView labelView;

    /**
     * Colors are boxed Integer so that null can mean no value set; the subclass then falls back to
     * a color resource.
     */
    @Bindable
    protected Integer mTextColor;

    /**
     * Boxed so that null can be passed as well as true or false.
     */
    @Bindable
    protected Boolean mTintEnabled;

    @Bindable
    protected Drawable mIcon;

    @Bindable
    protected String mLabel;

    @Bindable
    protected Integer mCardColor;

    @Bindable
    protected Integer mIconTint;

    /**
     * The root card is not kept here; only the icon and label views are exposed.
     */
    protected ViewPillIconLabelFeedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView iconView, MaterialTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setTintEnabled(@Nullable Boolean TintEnabled);

    public abstract void setIcon(@Nullable Drawable Icon);

    public abstract void setLabel(@Nullable String Label);

    @NonNull
    public static ViewPillIconLabelFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the new view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPillIconLabelFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPillIconLabelFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the pill layout through DataBindingUtil and returns the binding
        // created for it.
        return ViewDataBinding.<ViewPillIconLabelFeedBinding>inflateInternal(inflater, com.lorvavio.android.vaib.R.layout.view_pill_icon_label_feed, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewPillIconLabelFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false for attachToRoot, so the new view is left detached.
        return ViewDataBinding.<ViewPillIconLabelFeedBinding>inflateInternal(inflater, com.lorvavio.android.vaib.R.layout.view_pill_icon_label_feed, null, false, component);
    }

    /**
     * Attaches to an existing view of this layout instead of inflating one.
     */
    public static ViewPillIconLabelFeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPillIconLabelFeedBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewPillIconLabelFeedBinding)bind(component, view, com.lorvavio.android.vaib.R.layout.view_pill_icon_label_feed);
    }
}
