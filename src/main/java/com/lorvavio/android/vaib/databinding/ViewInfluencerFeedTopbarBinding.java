/*
 * Declares the view handles and bindable variables for a top bar layout with a back image, a
 * Compose host view, title and subtitle text, and a root ConstraintLayout. Subclasses supply the
 * setters for title, subtitle and expanded. The static inflate and bind methods create or attach
 * an instance for R.layout.view_influencer_feed_topbar, and the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ViewInfluencerFeedTopbarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final ComposeView composeView;

    /**
     * Bindable variables are protected so the subclass setters can store them before its
     * executeBindings reads them; each setter accepts null.
     */
    @Bindable
    protected String mSubtitle;

    @NonNull
    public final MaterialTextView subtitleView;

    @Bindable
    protected String mTitle;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    protected Boolean mExpanded;

    /**
     * The image passed as icon is stored in the field back; the local field count goes to the base
     * class, which sizes its table of observed fields from it.
     */
    protected ViewInfluencerFeedTopbarBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView icon, ComposeView composeView,
        MaterialTextView subtitleView, MaterialTextView titleView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = icon;
        this.composeView = composeView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setExpanded(@Nullable Boolean Expanded);

    /**
     * Uses the default binding component; with attachToRoot true the new view is added to root,
     * and with false root only supplies layout params.
     */
    @NonNull
    public static ViewInfluencerFeedTopbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the new view is left detached until the caller adds it.
     */
    @NonNull
    public static ViewInfluencerFeedTopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewInfluencerFeedTopbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and returns the binding
        // created for it.
        return ViewDataBinding.<ViewInfluencerFeedTopbarBinding>inflateInternal(inflater, com.lorvavio.android.vaib.R.layout.view_influencer_feed_topbar, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewInfluencerFeedTopbarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewInfluencerFeedTopbarBinding>inflateInternal(inflater, com.lorvavio.android.vaib.R.layout.view_influencer_feed_topbar, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ViewInfluencerFeedTopbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewInfluencerFeedTopbarBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from this layout; the base bind looks up or creates the
        // binding for that layout id.
        return (ViewInfluencerFeedTopbarBinding)bind(component, view, com.lorvavio.android.vaib.R.layout.view_influencer_feed_topbar);
    }
}
