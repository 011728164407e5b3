/*
 * Wraps an inflated confirmation dialog layout so callers reach its title, message and two buttons
 * as typed fields. Both inflate overloads end in bind, which looks up each view by id once and
 * hands them all to the private constructor, so a binding always holds all four views or is never
 * created.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout hc_dialog_confirmation, written by hand: the views its callers use. */
public final class DialogConfirmationBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's root
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView negative;

    @NonNull
    public final TextView positive;

    private DialogConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView message, @NonNull TextView negative, @NonNull TextView positive) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.negative = negative;
        this.positive = positive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false so the returned view is the layout's own root, not the
        // parent; attaching is done by hand afterwards, which keeps bind's argument the dialog
        // root in both cases.
        View root = inflater.inflate(R.layout.hc_dialog_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmationBinding bind(@NonNull View rootView) {
        // Each id is checked in turn; the first one absent makes bind throw with that id's
        // resource name, so no partly filled binding is built.
        TextView title = rootView.findViewById(R.id.hc_confirm_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hc_confirm_title)));
        }
        TextView message = rootView.findViewById(R.id.hc_confirm_message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hc_confirm_message)));
        }
        TextView negative = rootView.findViewById(R.id.hc_confirm_negative);
        if (negative == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hc_confirm_negative)));
        }
        TextView positive = rootView.findViewById(R.id.hc_confirm_positive);
        if (positive == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hc_confirm_positive)));
        }
        return new DialogConfirmationBinding((LinearLayout) rootView, title, message, negative, positive);
    }
}
