/*
 * A ListAdapter compares each submitted list with the previous one through DIFF and rebinds only
 * the rows that changed. Each bound row shows the body type's name and its picture loaded by
 * Glide. A tap hands that row's BodyType to the listener, if one was given.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.network.model.vehicle.BodyType;
import com.obmenix.catchapp.ui.fragment.BodyTypeSelectionDialogFragment;
import com.obmenix.dekraopelapp.R;

import java.util.Objects;

/**
 * The body types as tiles (picture and name); a tap reports the body type to the listener.
 */
public class si extends ListAdapter<BodyType, si.Tile> {
    private static final DiffUtil.ItemCallback<BodyType> DIFF = new DiffUtil.ItemCallback<BodyType>() {
        @Override
        public boolean areItemsTheSame(@NonNull BodyType oldItem, @NonNull BodyType newItem) {
            // Rows are matched by id; Objects.equals makes two null ids count as the same row.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull BodyType oldItem, @NonNull BodyType newItem) {
            // Only the name and image are compared, since only those are shown; other changes
            // cause no rebind.
            return Objects.equals(oldItem.getName(), newItem.getName())
                    && Objects.equals(oldItem.getImage(), newItem.getImage());
        }
    };

    private final RequestManager glide;
    private final BodyTypeSelectionDialogFragment.OnBodyTypeSelectedListener listener;

    public si(RequestManager glide, BodyTypeSelectionDialogFragment.OnBodyTypeSelectedListener listener) {
        super(DIFF);
        this.glide = glide;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Tile onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Tile(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_body_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Tile holder, int position) {
        BodyType type = getItem(position);
        holder.name.setText(type.getName());
        // Loading into a recycled ImageView replaces Glide's earlier request for that view.
        glide.load(type.getImage()).into(holder.image);
        // The click listener is set on every bind so it captures this row's type, not that of the
        // row the holder showed before.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBodyTypeSelected(type);
            }
        });
    }

    /**
     * Holds the looked-up views so binding doesn't search the layout each time.
     */
    static class Tile extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Tile(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.ivBodyType);
            name = view.findViewById(R.id.tvBodyType);
        }
    }
}
