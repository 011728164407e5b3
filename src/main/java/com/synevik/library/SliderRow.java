/*
 * Holds only the slider row's view holder; the private constructor keeps the outer class from
 * being instantiated.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.dekraopelapp.R;

/**
 * The profile list's slider row; what it shows is bound by ProfileAdapter.bindProfileItem.
 */
public final class SliderRow {
    private SliderRow() {
    }

    public static class Holder extends RecyclerView.ViewHolder {

        Holder(@NonNull View itemView) {
            super(itemView);
        }

        static Holder create(ViewGroup parent) {
            // Inflated against the parent for its layout params but not attached, since
            // RecyclerView adds the row itself.
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_profile_slider_item, parent, false));
        }
    }
}
