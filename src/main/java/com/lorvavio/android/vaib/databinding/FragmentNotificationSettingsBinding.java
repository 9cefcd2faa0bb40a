/*
 * Declares the typed handle for the notification settings layout: public final references to an
 * included full-screen loading layout, a recycler view and an included top app bar, plus a
 * bindable view model held for the subclass. All the static inflate and bind overloads end in
 * inflateInternal or bind with the fragment_notification_settings layout, and they use
 * DataBindingUtil's default component when the caller gives none. The concrete class built for the
 * layout implements setViewModel and the binding logic.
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

public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
    /**
     * May be null. The subclass reads it during executeBindings to reach the loading LiveData.
     */
    @Bindable
    protected com.lorvavio.android.vaib.ui.home.notification.NotificationSettingsViewModel mViewModel;
    @NonNull
    public final com.lorvavio.android.vaib.databinding.LayoutFullScreenLoading30Binding layoutFullScreenLoading;
    @NonNull
    public final com.lorvavio.android.vaib.widget.NcwRecyclerView recyclerView;
    @NonNull
    public final com.lorvavio.android.vaib.databinding.ViewTopAppBarBinding topAppBar;

    /**
     * Only stores the views. _localFieldCount tells the base class how many observed slots the
     * subclass tracks.
     */
    protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                  , com.lorvavio.android.vaib.databinding.LayoutFullScreenLoading30Binding layoutFullScreenLoading
                                                  , com.lorvavio.android.vaib.widget.NcwRecyclerView recyclerView
                                                  , com.lorvavio.android.vaib.databinding.ViewTopAppBarBinding topAppBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFullScreenLoading = layoutFullScreenLoading;
        this.recyclerView = recyclerView;
        this.topAppBar = topAppBar;
    }

    /**
     * Implementations store the model and schedule a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable com.lorvavio.android.vaib.ui.home.notification.NotificationSettingsViewModel viewModel);

    @NonNull
    public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. Otherwise root, if given,
        // only supplies layout params.
        return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_settings, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_settings, null, false, component);
    }

    /**
     * The view must be the root of an already inflated fragment_notification_settings layout.
     */
    public static FragmentNotificationSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result to this type. The layout id tells the runtime which binding class
        // to build.
        return (FragmentNotificationSettingsBinding) bind(component, view, R.layout.fragment_notification_settings);
    }
}
