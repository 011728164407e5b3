/*
 * Shows camera presets as one-line rows of Android's simple_list_item_1 layout, each row's text
 * set to the preset's name. setPresets() replaces the adapter's own list and rebinds every row,
 * and binding attaches a click handler that reports the preset and its position to the listener
 * given at construction.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;

import java.util.ArrayList;
import java.util.List;

public class CameraPresetAdapter extends RecyclerView.Adapter<CameraPresetAdapter.PresetViewHolder> {
    private final List<CameraPresetEntity> presets = new ArrayList<>();
    private final OnItemClickListener<CameraPresetEntity> listener;

    public CameraPresetAdapter(OnItemClickListener<CameraPresetEntity> listener) {
        this.listener = listener;
    }

    /**
     * The position was captured at bind time; setPresets() always triggers a full rebind, so it
     * stays in step with the list. The third argument passed on is null.
     */
    private void dispatchItemClick(final int position, final View v) {
        if (listener != null) {
            listener.onItemClick(presets.get(position), position, null);
        }
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PresetViewHolder holder, int position) {
        holder.bind(presets.get(position));
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
    }

    @NonNull
    @Override
    public PresetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PresetViewHolder.create(parent);
    }

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list are not
     * seen; null or an empty list leaves the adapter empty.
     */
    public void setPresets(List<CameraPresetEntity> items) {
        presets.clear();
        if (items != null && !items.isEmpty()) {
            presets.addAll(items);
        }
        notifyDataSetChanged();
    }

    static class PresetViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;

        public PresetViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(android.R.id.text1);
        }

        static PresetViewHolder create(ViewGroup viewGroup) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(android.R.layout.simple_list_item_1, viewGroup, false);
            return new PresetViewHolder(itemView);
        }

        private void bindName(final CameraPresetEntity preset) {
            nameView.setText(preset.getName());
        }

        void bind(final CameraPresetEntity preset) {
            if (preset == null) {
                return;
            }
            // The name is applied through a post to the view's message queue, so it appears later
            // on the UI thread rather than during binding; a null preset skips this and the row
            // keeps any text it already had.
            nameView.post(() -> bindName(preset));
        }

    }
}
