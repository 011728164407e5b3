/*
 * Shows a vehicle's video targets in a list. ListAdapter matches rows by target ID and rebinds a
 * row only when its local path or status changes. The adapter keeps a selected index, and
 * onBindViewHolder colours each card's stroke by whether the row is at that index. A tap reads the
 * row's current position, selects it (which redraws every row), and then passes the bound item and
 * that position to the listener.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.obmenix.catchapp.db.def.VideoStatus;
import com.obmenix.catchapp.db.relation.TargetAndVideo;
import com.obmenix.dekraopelapp.R;

import java.util.Objects;

/**
 * The video screen's targets: each row shows the target's position, its image and the state of
 * its video (or its type while it has none); one row is selected, and taps select it and are
 * reported.
 */
public class VideoTargetAdapter extends ListAdapter<TargetAndVideo, VideoTargetAdapter.Holder> {
    private static final DiffUtil.ItemCallback<TargetAndVideo> DIFF = new DiffUtil.ItemCallback<TargetAndVideo>() {
        @Override
        public boolean areItemsTheSame(@NonNull TargetAndVideo oldItem, @NonNull TargetAndVideo newItem) {
            // Rows keep their identity through the target's ID, so a new or replaced video updates
            // the row in place instead of moving it.
            return Objects.equals(oldItem.getTarget().getId(), newItem.getTarget().getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TargetAndVideo oldItem, @NonNull TargetAndVideo newItem) {
            // Only the local path and the status count as content, so a change to any other field
            // of the target does not rebind the row.
            return Objects.equals(oldItem.getLocalPath(), newItem.getLocalPath())
                    && Objects.equals(oldItem.getStatus(), newItem.getStatus());
        }
    };

    private final RequestManager glide;
    private final OnItemClickListener<TargetAndVideo> listener;
    /**
     * The selection starts at 0, so the first row is highlighted until another is chosen. The
     * index is not checked against the list.
     */
    private int selected;

    public VideoTargetAdapter(RequestManager glide, OnItemClickListener<TargetAndVideo> listener) {
        super(DIFF);
        this.glide = glide;
        this.listener = listener;
    }

    /** The selected target, or null while the list has no row at the selected index. */
    public TargetAndVideo getSelectedItem() {
        // For example, with a selection of 3 and three rows, this returns null rather than reading
        // past the list.
        return selected < getItemCount() ? getItem(selected) : null;
    }

    /** Selects the row at the index. */
    public void setSelectedPosition(int position) {
        selected = position;
        // Every row is redrawn because both the row that loses the selection and the row that
        // gains it need a new stroke colour.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TargetAndVideo item = getItem(position);
        int tint = ContextCompat.getColor(holder.card.getContext(),
                position == selected ? R.color.target_selected_color : R.color.target_unselected_color);
        holder.card.setStrokeColor(tint);
        holder.number.setText(String.valueOf(item.getTarget().getPosition()));
        // While the target has no local video, the row shows the target's type. Once one exists,
        // it shows the video's status name instead.
        holder.type.setText(item.getLocalPath() == null ? item.getTarget().getClearType()
                : VideoStatus.getName(holder.type.getContext(), item.getStatus()));
        // The target's local image is preferred, and its remote path is used only when there is no
        // local one.
        String image = item.getTarget().getLocalTargetPath() != null ? item.getTarget().getLocalTargetPath()
                : item.getTarget().getTargetPath();
        glide.load(image).placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image).into(holder.photo);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time, not at bind time, because rows may have moved
            // since this row was bound.
            int tapped = holder.getBindingAdapterPosition();
            setSelectedPosition(tapped);
            listener.onItemClick(item, tapped, view);
        });
    }

    /**
     * Holds the row's four views, looked up once when the row is created.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final MaterialCardView card;
        final TextView number;
        final TextView type;
        final ImageView photo;

        Holder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.mcvRoot);
            number = itemView.findViewById(R.id.tvPicNum);
            type = itemView.findViewById(R.id.tvPictureType);
            photo = itemView.findViewById(R.id.ivPhoto);
        }
    }
}
