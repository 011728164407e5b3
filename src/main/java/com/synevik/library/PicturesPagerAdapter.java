/*
 * Backs a pager with one page per ImageFileEntity, loading each file's local path through Glide
 * and giving every picture the same tap listener. The caller sets the current page index, and
 * getCurrentItem reads it. indexOfPosition maps an entity's position field to its page. After
 * release, pages bound later load nothing and ignore taps.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.dekraopelapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the pictures preview, one picture each, and which of them is current.
 */
public class PicturesPagerAdapter extends RecyclerView.Adapter<PicturesPagerAdapter.PictureHolder> {
    private final List<ImageFileEntity> items = new ArrayList<>();
    private RequestManager glide;
    private View.OnClickListener onTap;
    /**
     * Neither setItems nor removeItem changes it, so it can point past the end; getCurrentItem
     * then returns null.
     */
    private int currentIndex;

    public PicturesPagerAdapter(RequestManager glide, View.OnClickListener onTap) {
        this.glide = glide;
        this.onTap = onTap;
    }

    public void setItems(List<ImageFileEntity> pictures) {
        items.clear();
        if (pictures != null) {
            items.addAll(pictures);
        }
        notifyDataSetChanged();
    }

    /** The page of the picture taken at the position, or the first page when there is none. */
    public int indexOfPosition(int position) {
        // Linear scan where the first match wins. With positions [3, 5, 7], position 5 gives page
        // 1, and position 4 gives 0, the same as a match on the first picture.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPosition() == position) {
                return i;
            }
        }
        return 0;
    }

    public ImageFileEntity getCurrentItem() {
        return currentIndex < items.size() ? items.get(currentIndex) : null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public void removeItem(int index) {
        // An index past the end is ignored.
        if (index < items.size()) {
            items.remove(index);
            // Only the removed page is announced; the pages after it move up without being
            // rebound.
            notifyItemRemoved(index);
        }
    }

    /** Drops the pictures and what the adapter holds on to. */
    public void release() {
        items.clear();
        glide = null;
        onTap = null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PictureHolder holder, int position) {
        if (glide != null) {
            glide.load(items.get(position).getLocalPath()).into(holder.picture);
        }
        // Set on every bind, so a recycled page takes the current listener, or null after release.
        holder.picture.setOnClickListener(onTap);
    }

    static class PictureHolder extends RecyclerView.ViewHolder {
        final ImageView picture;

        PictureHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.ivPicture);
        }
    }
}
