/*
 * Fills PictureListAdapter with backgrounds: each row's id, caption and picture come from the
 * entity. setSelected marks a row by the background's id.
 */
package com.synevik.library;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.entity.BackgroundFileEntity;

/**
 * The backgrounds to choose from, the chosen one marked.
 */
public class BackgroundAdapter extends PictureListAdapter<BackgroundFileEntity> {

    public BackgroundAdapter(RequestManager requestManager, OnItemClickListener<BackgroundFileEntity> listener) {
        super(requestManager, listener);
    }

    /** Marks the background, or none for null. */
    public void setSelected(BackgroundFileEntity background) {
        // Passes the same getId() value that idOf returns for each item. A null background clears
        // the mark.
        setSelectedId(background != null ? background.getId() : null);
    }

    @Override
    protected String idOf(BackgroundFileEntity item) {
        return item.getId();
    }

    @Override
    protected String textOf(BackgroundFileEntity item) {
        return item.getName();
    }

    @Override
    protected Object pictureOf(BackgroundFileEntity item) {
        // Prefers the locally stored file and uses the remote path only when no local path is set.
        return item.getLocalPath() != null ? item.getLocalPath() : item.getPath();
    }
}
