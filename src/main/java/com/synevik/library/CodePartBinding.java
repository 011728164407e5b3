/*
 * Wraps the inflated hc_code_part layout so callers reach tv_message as a typed field. inflate
 * adds the layout into the parent and then looks the view up through bind.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout hc_code_part, written by hand: the views its callers use. */
public final class CodePartBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvMessage;

    private CodePartBinding(@NonNull View rootView, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CodePartBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This inflate overload attaches the layout to parent, so the binding's root is the parent
        // itself, not the layout's own root view.
        inflater.inflate(R.layout.hc_code_part, parent);
        return bind(parent);
    }

    @NonNull
    public static CodePartBinding bind(@NonNull View rootView) {
        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        if (tvMessage == null) {
            // Fails fast with the view's resource name when the layout lacks tv_message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_message)));
        }
        return new CodePartBinding(rootView, tvMessage);
    }
}
