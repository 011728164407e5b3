/*
 * Shows license plate images in a RecyclerView, feeding entities through ListAdapter with
 * DIFF_CALLBACK so list updates are diffed instead of fully rebound. Each row is inflated from
 * row_simple_image and loads the entity's local path into its ImageView through the shared Glide
 * RequestManager. Taps go through the row's current adapter position to the optional listener,
 * which clearListener can drop so later taps do nothing.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.dekraopelapp.R;

import java.util.Objects;

public class LicensePlateImageAdapter extends ListAdapter<LicensePlateImageEntity, LicensePlateImageAdapter.LicensePlateViewHolder> {

    private OnItemClickListener<LicensePlateImageEntity> listener;
    private final RequestManager requestManager;
    /**
     * Rows match by id. Contents count as unchanged when id and local path agree, so a change to
     * any other field does not trigger a rebind.
     */
    private static final DiffUtil.ItemCallback<LicensePlateImageEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<LicensePlateImageEntity>() {
        @Override
        public boolean areItemsTheSame(@NonNull LicensePlateImageEntity oldItem, @NonNull LicensePlateImageEntity newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull LicensePlateImageEntity oldItem, @NonNull LicensePlateImageEntity newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId()) && Objects.equals(oldItem.getLocalPath(), newItem.getLocalPath());
        }
    };

    public LicensePlateImageAdapter(RequestManager requestManager, OnItemClickListener<LicensePlateImageEntity> listener) {
        super(DIFF_CALLBACK);
        this.requestManager = requestManager;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LicensePlateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return LicensePlateViewHolder.create(viewGroup);
    }

    private void onItemClicked(int position, View view) {
        if (listener != null) {
            // The listener gets the item and its position, with null as the third argument.
            listener.onItemClick(getItem(position), position, null);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LicensePlateViewHolder vh, int i) {
        LicensePlateImageEntity entity = getItem(i);
        vh.bind(requestManager, entity);
        // The position is read when the row is clicked, so later list changes are reflected.
        vh.itemView.setOnClickListener((View v) -> {
            int position = vh.getAdapterPosition();
            // NO_POSITION arises while a row is being removed or before layout, and such taps are
            // ignored instead of calling getItem with an invalid index.
            if (position != RecyclerView.NO_POSITION) {
                onItemClicked(position, v);
            }
        });
    }

    static class LicensePlateViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        public LicensePlateViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivImage);
        }

        static LicensePlateViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_simple_image, parent, false);
            return new LicensePlateViewHolder(view);

        }

        void bind(RequestManager requestManager, LicensePlateImageEntity entity) {
            if (requestManager != null) {
                // A null path is turned into an empty string rather than passed as null. A failed
                // load shows ic_no_image, and results may be reused from both the disk and memory
                // caches.
                requestManager.load(entity.getLocalPath() != null ? entity.getLocalPath() : "")
                        .error(R.drawable.ic_no_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .downsample(DownsampleStrategy.CENTER_INSIDE)
                        .into(imageView);
            }
        }
    }

    /**
     * The listener field is not final so this can release the reference. Afterwards onItemClicked
     * finds null and ignores taps.
     */
    public void clearListener() {
        this.listener = null;
    }
}
