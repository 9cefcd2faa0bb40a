/*
 * Wraps the root FrameLayout of the view_empty layout; no child views are looked up, so binding
 * only checks the root for null and casts it.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvavio.android.vaib.R;

public final class ViewEmptyBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private ViewEmptyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);

    }
    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToContainer) {
        // Inflates with attachToRoot false and adds the view afterwards, so container only
        // supplies layout params during inflation; attachToContainer true with a null container
        // fails at addView.
        View root = inflater.inflate(R.layout.view_empty, container, false);
        if (attachToContainer) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyBinding bind(@NonNull View rootView) {
        // A null root gets a named exception here; a root that is not a FrameLayout fails at the
        // cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewEmptyBinding((FrameLayout) rootView);
    }
}
