/*
 * Declares the view references for a notification center screen and the static bind and inflate
 * entry points for its layout. Two fields are bindings of other layouts rather than views, giving
 * typed access to those sections beside a NcwRecyclerView and a SmartRefreshLayout. There is no
 * bindable variable. The no-component overloads forward DataBindingUtil's default component to the
 * overloads that take one, which call the library's bind or inflateInternal and cast the result.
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
import com.lorvavio.android.vaib.widget.NcwRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNotificationCenterBinding extends ViewDataBinding {

    /**
     * A nested binding, so its views are reached through this object rather than directly.
     */
    @NonNull
    public final ViewEmptyExploreBinding emptyStateBinding;
    @NonNull
    public final NcwRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ViewTopAppBarBinding topAppBarBinding;

    /**
     * Only stores the four references. A subclass must pass them in this parameter order.
     */
    protected FragmentNotificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ViewEmptyExploreBinding emptyStateBinding, NcwRecyclerView recyclerView,
                                                SmartRefreshLayout refreshLayout, ViewTopAppBarBinding topAppBarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateBinding = emptyStateBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topAppBarBinding = topAppBarBinding;
    }

    /**
     * Attaches to a view tree that is already inflated, instead of creating one.
     */
    public static FragmentNotificationCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationCenterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNotificationCenterBinding)bind(component, view, R.layout.fragment_notification_center);
    }

    @NonNull
    public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree joins root, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentNotificationCenterBinding)inflateInternal(inflater, R.layout.fragment_notification_center, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the tree is not attached and no parent layout params are
        // applied.
        return (FragmentNotificationCenterBinding)inflateInternal(inflater, R.layout.fragment_notification_center, null, false, component);
    }
}
