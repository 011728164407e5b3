/*
 * Wraps an inflated or existing search-field layout in typed view references: inflate creates the
 * layout and passes it to bind, which looks up the four child views and casts the root to the card
 * type. Callers read the public fields once bound, and getRoot returns the same card as input.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;

/** View binding of layout hc_search_field_view, written by hand: the card (its root) and the views its callers use. */
public final class SearchFieldViewBinding implements ViewBinding {

    @NonNull
    private final HcOptRoundCardView rootView;

    @NonNull
    public final HcOptRoundCardView input;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final ImageView iconClear;

    @NonNull
    public final EditText text;

    private SearchFieldViewBinding(@NonNull HcOptRoundCardView rootView, @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight, @NonNull ImageView iconClear, @NonNull EditText text) {
        this.rootView = rootView;
        // input and rootView hold the same object, so the public field is the root card itself,
        // not a child of it.
        this.input = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconClear = iconClear;
        this.text = text;
    }

    @Override
    @NonNull
    public HcOptRoundCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFieldViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand below, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.hc_search_field_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFieldViewBinding bind(@NonNull View rootView) {
        ImageView iconLeft = rootView.findViewById(R.id.icon_left);
        ImageView iconRight = rootView.findViewById(R.id.icon_right);
        ImageView iconClear = rootView.findViewById(R.id.icon_clear);
        EditText text = rootView.findViewById(R.id.search_text);
        // Any missing child fails the whole bind, naming the layout's resource; the cast below
        // throws ClassCastException if the root is not the card type.
        if (iconLeft == null || iconRight == null || iconClear == null || text == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.hc_search_field_view));
        }
        return new SearchFieldViewBinding((HcOptRoundCardView) rootView, iconLeft, iconRight, iconClear, text);
    }
}
