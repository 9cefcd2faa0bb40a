/*
 * Declares the typed handle for the post-campaign option layout: three included pill bindings, a
 * recycler view, and title and description text views, all public final. The static inflate and
 * bind overloads all end in inflateInternal or bind with the fragment_post_campaign_option layout,
 * using DataBindingUtil's default component when none is given. The layout has no bindable
 * variables, so callers work through the exposed views directly.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;

public abstract class FragmentPostCampaignOptionBinding extends ViewDataBinding {
    /**
     * The three pills share one included layout type. Which included view becomes pillFirst,
     * pillSecond or pillThird is set by the concrete constructor.
     */
    @NonNull
    public final com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding pillFirst;
    @NonNull
    public final com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding pillSecond;
    @NonNull
    public final com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding pillThird;
    /**
     * Found by id, not included, so it carries no binding of its own.
     */
    @NonNull
    public final com.lorvavio.android.vaib.widget.NcwRecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textDescription;

    /**
     * Only stores the references. The subclass decides the slot-to-field mapping and the observed
     * field count.
     */
    protected FragmentPostCampaignOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                , com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding pillFirst
                                                , com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding pillSecond
                                                , com.lorvavio.android.vaib.databinding.ViewPillIconTitleDescBinding pillThird
                                                , com.lorvavio.android.vaib.widget.NcwRecyclerView recyclerView
                                                , com.google.android.material.textview.MaterialTextView textTitle
                                                , com.google.android.material.textview.MaterialTextView textDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pillFirst = pillFirst;
        this.pillSecond = pillSecond;
        this.pillThird = pillThird;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
        this.textDescription = textDescription;
    }

    @NonNull
    public static FragmentPostCampaignOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and otherwise behaves like the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostCampaignOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostCampaignOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.<FragmentPostCampaignOptionBinding>inflateInternal(inflater, R.layout.fragment_post_campaign_option, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPostCampaignOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<FragmentPostCampaignOptionBinding>inflateInternal(inflater, R.layout.fragment_post_campaign_option, null, false, component);
    }

    /**
     * The view must be the root of an already inflated fragment_post_campaign_option layout.
     */
    public static FragmentPostCampaignOptionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostCampaignOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the runtime builds. The result is cast to this
        // type.
        return (FragmentPostCampaignOptionBinding) bind(component, view, R.layout.fragment_post_campaign_option);
    }
}
