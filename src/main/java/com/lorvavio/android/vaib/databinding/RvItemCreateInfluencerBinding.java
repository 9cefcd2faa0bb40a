/*
 * Abstract data binding for the rv_item_create_influencer layout: it holds the image, badge, card
 * and title views plus an observable click-listener variable. Its static factories inflate or bind
 * that layout through ViewDataBinding. The non-deprecated inflate and bind methods pass
 * DataBindingUtil's default component to the matching WithComponent method, which casts the
 * binding it gets back to this type. Subclasses implement setOnClickListener.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvavio.android.vaib.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RvItemCreateInfluencerBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mOnClickListener;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots; the four
     * views are stored exactly as given.
     */
    protected RvItemCreateInfluencerBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView imageView, AppCompatImageView badgeImage, MaterialCardView cardView, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.badgeImage = badgeImage;
        this.cardView = cardView;
        this.titleText = titleText;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static RvItemCreateInfluencerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the returned root is inflated for parent but not added to it.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RvItemCreateInfluencerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RvItemCreateInfluencerBinding bind(@NonNull View view) {

        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RvItemCreateInfluencerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {

        // inflateInternal inflates rv_item_create_influencer, attaching it to parent only when
        // attachToParent is true, and the resulting binding is cast to this type.
        return ((RvItemCreateInfluencerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_create_influencer, parent, attachToParent, component));
    }

    @Deprecated
    @NonNull
    public static RvItemCreateInfluencerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // Inflates with no parent, so the root is returned detached.
        return ((RvItemCreateInfluencerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_create_influencer, null, false, component));
    }

    @Deprecated
    public static RvItemCreateInfluencerBinding bindWithComponent(@NonNull View view, @Nullable Object component) {

        // Binds a view that has already been inflated from this layout; the component may be null.
        return ((RvItemCreateInfluencerBinding) ViewDataBinding.bind(component, view, R.layout.rv_item_create_influencer));
    }
}
