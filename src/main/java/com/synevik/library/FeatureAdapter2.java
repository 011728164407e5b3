/*
 * Lists feature names as single text cells, binding each position's string to a TextView row.
 */
package com.synevik.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obmenix.dekraopelapp.R;

import java.util.List;

/**
 * The processing features activated on a vehicle, one cell each, in a vehicle card's features
 * grid.
 */
public class FeatureAdapter2 extends RecyclerView.Adapter<FeatureAdapter2.FeatureItemViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Kept as the caller's list, not copied, so changes to it show only after the adapter is
     * notified.
     */
    private final List<String> features;

    public FeatureAdapter2(Context context, RequestManager requestManager, List<String> features) {
        this.inflater = LayoutInflater.from(context);
        this.features = features;
    }

    @NonNull
    @Override
    public FeatureItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must itself be a TextView, since the inflated view is cast to one
        // and used as the holder's text.
        return new FeatureItemViewHolder((TextView) inflater.inflate(R.layout.row_vehicle_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureItemViewHolder holder, int position) {
        holder.name.setText(features.get(position));
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    public static class FeatureItemViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        FeatureItemViewHolder(@NonNull TextView itemView) {
            super(itemView);
            // The holder's text field is the row view itself, so binding needs no child lookup.
            name = itemView;
        }
    }
}
