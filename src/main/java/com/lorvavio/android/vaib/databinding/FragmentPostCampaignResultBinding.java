/*
 * Declares the typed handle for the post-campaign result layout: a recycler view, a button, and
 * primary and secondary text views, all public final and with no bindable variables. The static
 * inflate and bind overloads all end in inflateInternal or bind with the
 * fragment_post_campaign_result layout, using DataBindingUtil's default component when none is
 * given.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

public abstract class FragmentPostCampaignResultBinding extends ViewDataBinding {
    /**
     * None of these views comes from an include. All are plain views found by id in the concrete
     * class.
     */
    @NonNull
    public final com.lorvavio.android.vaib.widget.NcwRecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textPrimary;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textSecondary;

    /**
     * Only stores the views. The subclass passes an observed field count of 0.
     */
    protected FragmentPostCampaignResultBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                , com.lorvavio.android.vaib.widget.NcwRecyclerView recyclerView
                                                , com.google.android.material.button.MaterialButton button
                                                , com.google.android.material.textview.MaterialTextView textPrimary
                                                , com.google.android.material.textview.MaterialTextView textSecondary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.button = button;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @NonNull
    public static FragmentPostCampaignResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostCampaignResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostCampaignResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        // When attachToRoot is true, the tree is added to root. Otherwise root only supplies
        // layout params.
        return ViewDataBinding.<FragmentPostCampaignResultBinding>inflateInternal(inflater, R.layout.fragment_post_campaign_result, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPostCampaignResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPostCampaignResultBinding>inflateInternal(inflater, R.layout.fragment_post_campaign_result, null, false, component);
    }

    /**
     * The view must be the root of an already inflated fragment_post_campaign_result layout.
     */
    public static FragmentPostCampaignResultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostCampaignResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class. The result is cast to this type.
        return (FragmentPostCampaignResultBinding) bind(component, view, R.layout.fragment_post_campaign_result);
    }
}
