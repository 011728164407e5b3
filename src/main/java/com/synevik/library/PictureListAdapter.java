/*
 * Keeps a list of items and one selected id, and binds each item to a row_picture row. The text
 * and picture come from the subclass's textOf and pictureOf, and the row's background turns red
 * when isMarked finds the item's idOf equal to the selected id. submitList and setSelectedId both
 * redraw every row. Taps go to the listener until release clears it.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obmenix.dekraopelapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list of items shown each as a picture with a text; the chosen one is marked, and a tap is
 * reported to the listener.
 */
public abstract class PictureListAdapter<T> extends RecyclerView.Adapter<PictureListAdapter.Holder> {
    /**
     * Filled from submitList's argument; getItems hands out this list itself, not a copy.
     */
    private final List<T> items = new ArrayList<>();
    private final RequestManager requestManager;
    private OnItemClickListener<T> listener;
    private String selectedId;

    protected PictureListAdapter(RequestManager requestManager, OnItemClickListener<T> listener) {
        this.requestManager = requestManager;
        this.listener = listener;
    }

    protected abstract String idOf(T item);

    protected abstract String textOf(T item);

    /** The picture's path, URL or drawable; null shows none. */
    protected abstract Object pictureOf(T item);

    /**
     * Objects.equals treats two nulls as equal, so with no selected id an item whose id is null is
     * still marked.
     */
    protected boolean isMarked(T item) {
        return Objects.equals(idOf(item), selectedId);
    }

    public void submitList(List<T> list) {
        items.clear();
        // A null list just empties the adapter.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void setSelectedId(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    public String getSelectedId() {
        return selectedId;
    }

    /** Later taps are no longer reported. */
    public void release() {
        listener = null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = items.get(position);
        holder.text.setText(textOf(item));
        holder.itemView.setBackgroundResource(isMarked(item) ? R.drawable.red_round_rectangle : R.drawable.transparent_round_rectangle);
        Object picture = pictureOf(item);
        holder.picture.setVisibility(picture != null ? View.VISIBLE : View.GONE);
        // With no request manager the picture view stays visible but nothing is loaded into it; a
        // failed load shows ic_no_image.
        if (picture != null && requestManager != null) {
            requestManager.load(picture).error(R.drawable.ic_no_image).into(holder.picture);
        }
        // The listener and the position are both read at tap time. So after release a tap does
        // nothing, and the position follows later inserts or moves. It is RecyclerView.NO_POSITION
        // while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, holder.getBindingAdapterPosition(), v);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView text;

        Holder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.ivPicture);
            text = itemView.findViewById(R.id.tvName);
        }
    }
}
