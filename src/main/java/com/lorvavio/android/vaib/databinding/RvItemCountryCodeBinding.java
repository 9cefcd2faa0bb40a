/*
 * Holds the views of one list row layout: a ConstraintLayout containing a code text and a name
 * text. The row is obtained either by inflating the layout or by looking up the two texts in an
 * existing view, and bind throws an exception naming the first required view it cannot find.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavio.android.vaib.R;
import com.google.android.material.textview.MaterialTextView;

public final class RvItemCountryCodeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView codeText;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView nameText;

    /**
     * bind passes the same ConstraintLayout as both rootLayout and contentLayout.
     */
    private RvItemCountryCodeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView codeText, @NonNull MaterialTextView nameText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.codeText = codeText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RvItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.rv_item_country_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemCountryCodeBinding bind(@NonNull View rootView) {

        // rootView must be a ConstraintLayout, or this cast throws.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the last id looked up, so the exception names the first missing view. For
        // example, if code_text is found but name_text is not, the message names name_text.
        int id;

        id = R.id.code_text;
        MaterialTextView codeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.code_text);
        if (codeText != null) {

            id = R.id.name_text;
            MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.name_text);
            if (nameText != null) {

                return new RvItemCountryCodeBinding(root, root, codeText, nameText);
            }

        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
