/*
 * Abstract binding for view_feed_list_comment that exposes a single commentText view and declares
 * no bindable values. Its static factories inflate or bind the layout through the ViewDataBinding
 * helpers, with a given component or DataBindingUtil's default one.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ViewFeedListCommentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView commentText;

    protected ViewFeedListCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView commentText) {
        super(_bindingComponent, _root, _localFieldCount);

        // Set once from the view the subclass located.
        this.commentText = commentText;

    }

    @Deprecated
    public static ViewFeedListCommentBinding bindWithComponent(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The view must be the root of view_feed_list_comment, since the result is cast to this
        // type.
        return (ViewFeedListCommentBinding)bind(_bindingComponent, view, R.layout.view_feed_list_comment);
    }

    public static ViewFeedListCommentBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one has been set.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFeedListCommentBinding inflateWithComponentAndGroup(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object _bindingComponent) {
        // attachToRoot decides whether the inflated layout is added to root.
        return (ViewFeedListCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_feed_list_comment, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewFeedListCommentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return (ViewFeedListCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_feed_list_comment, null, false, _bindingComponent);
    }

    @NonNull
    public static ViewFeedListCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating detached with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFeedListCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToContainer) {
        // Shortcut for the group form with the default component.
        return inflateWithComponentAndGroup(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }
}
