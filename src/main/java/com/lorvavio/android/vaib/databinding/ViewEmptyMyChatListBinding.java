/*
 * Holds the root ConstraintLayout of view_empty_my_chat_list and three required text views found
 * by id under it. bind looks each view up in turn and stops at the first one missing, throwing an
 * exception that names its id; both inflate overloads hand their result to bind.
 */
package com.lorvavio.android.vaib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavio.android.vaib.R;

public final class ViewEmptyMyChatListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView messageView;

    @NonNull
    public final AppCompatTextView actionView;

    private ViewEmptyMyChatListBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView titleView,
        @NonNull AppCompatTextView messageView,
        @NonNull AppCompatTextView actionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyMyChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyMyChatListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToContainer) {
        // Inflates with attachToRoot false and adds the view afterwards, so container only
        // supplies layout params; attachToContainer true with a null container fails at addView.
        View root = inflater.inflate(R.layout.view_empty_my_chat_list, container, false);
        if (attachToContainer) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyMyChatListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still names the view not
            // found; if the second lookup fails, id holds 2131362859.
            id = 2131362835;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362859;
            AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = 2131362860;
            AppCompatTextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast assumes the layout's root is a
            // ConstraintLayout.
            return new ViewEmptyMyChatListBinding((ConstraintLayout) rootView, titleView,
                    messageView, actionView);
        }
        // getResourceName turns the numeric id into its resource name for the message, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
