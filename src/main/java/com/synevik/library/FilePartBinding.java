/*
 * Gives callers typed access to a file row's progress image, title and subtitle. Both inflate
 * overloads end in bind, which looks up the three views once and passes them to the private
 * constructor, so a binding exists only with all of them present.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.synevik.library.utils.views.progress.HcProgressImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout hc_file_part, written by hand: the views its callers use. */
public final class FilePartBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts its argument to LinearLayout, so the layout's root must be
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HcProgressImageView imageView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private FilePartBinding(@NonNull LinearLayout rootView, @NonNull HcProgressImageView imageView, @NonNull TextView title, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilePartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilePartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is always passed so the inflater returns the layout's own root; attaching is done
        // afterwards by hand, so bind still receives the row root.
        View root = inflater.inflate(R.layout.hc_file_part, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilePartBinding bind(@NonNull View rootView) {
        // Views are checked in order; the first missing id throws with its resource name.
        HcProgressImageView imageView = rootView.findViewById(R.id.image_view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_view)));
        }
        TextView title = rootView.findViewById(R.id.hc_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hc_title)));
        }
        TextView subtitle = rootView.findViewById(R.id.hc_subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hc_subtitle)));
        }
        return new FilePartBinding((LinearLayout) rootView, imageView, title, subtitle);
    }
}
