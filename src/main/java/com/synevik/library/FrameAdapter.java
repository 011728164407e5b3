/*
 * RecyclerView adapter listing FrameAndFiles rows. submitList replaces the backing list and
 * setSelectedId picks the highlighted row, and both rebind everything through
 * notifyDataSetChanged. Each row shows the frame name and loads its image with Glide, preferring
 * the local path over the URL. Row clicks go to the listener until clearClickListener removes it.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.relation.FrameAndFiles;
import com.obmenix.dekraopelapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

    /**
     * Adapter-owned list; submitList copies callers' items into it and never keeps their list.
     */
    private final List<FrameAndFiles> frames = new ArrayList<>();

    /**
     * Null until setSelectedId is called; afterwards never null, because null is stored as "0".
     */
    private String selectedId;

    private OnItemClickListener<FrameAndFiles> onItemClickListener;

    private final RequestManager requestManager;



    public FrameAdapter(RequestManager requestManager, OnItemClickListener<FrameAndFiles> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.requestManager = requestManager;
    }

    /**
     * Looks up the item at click time; the view is unused and the third listener argument is
     * always null.
     */
    private void onItemClick(int position, View view) {
        if (onItemClickListener != null) {
            FrameAndFiles item = frames.get(position);
            onItemClickListener.onItemClick(item, position, null);
        }
    }

    public String getSelectedId(){
        return selectedId;
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
        holder.bind(requestManager, frames.get(position), selectedId);
        // The listener is replaced on each bind because holders are recycled; the captured
        // position stays valid since every data change rebinds all rows.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @NonNull
    @Override
    public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return FrameViewHolder.create(parent);
    }

    public void clearClickListener() {
        onItemClickListener = null;
    }

    public void setSelectedId(String id) {
        selectedId = id != null ? id : "0";
        notifyDataSetChanged();
    }


    public void submitList(List<FrameAndFiles> list) {
        frames.clear();
        // A null or empty list still leaves the adapter cleared and refreshed.
        if(list == null || list.isEmpty()) {
            notifyDataSetChanged();
            return;
        }

        frames.addAll(list);
        notifyDataSetChanged();
    }


    static class FrameViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final ImageView frameImage;
        private final ConstraintLayout rootLayout;

        public FrameViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tvFrameName);
            frameImage = itemView.findViewById(R.id.ivFrame);
            rootLayout = itemView.findViewById(R.id.root);

        }

        static FrameViewHolder create(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.row_frame, parent, false);
            return new FrameViewHolder(view);
        }

        void bind(RequestManager requestManager, FrameAndFiles frame, String selectedId) {
            final String url = frame.getLocalPath() != null ? frame.getLocalPath() : frame.getUrl();

            // Objects.equals tolerates a null id or selectedId; a match draws the red border,
            // everything else a transparent one.
            if(Objects.equals(frame.getId(), selectedId)) {
                rootLayout.setBackgroundResource(R.drawable.red_round_rectangle);
            } else {
                rootLayout.setBackgroundResource(R.drawable.transparent_round_rectangle);
            }

            nameText.setText(frame.getName());
            // With no RequestManager the image is not loaded at all.
            if(requestManager != null) {
                requestManager.load(url)
                        .placeholder(R.drawable.ic_no_image)
                        .error(R.drawable.ic_no_image)
                        .into(frameImage);
            }
        }

    }


}
