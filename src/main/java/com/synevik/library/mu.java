package com.synevik.library;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.entity.CollageEntity;

/**
 * The collages to choose from for a preset, the chosen one marked.
 */
public class mu extends PictureListAdapter<CollageEntity> {

    public mu(RequestManager requestManager, OnItemClickListener<CollageEntity> listener) {
        super(requestManager, listener);
    }

    /** Marks the collage with this id ("0": none). */
    public void l(String collageId) {
        setSelectedId(collageId);
    }

    /** Drops the listener. */
    public void k() {
        release();
    }

    @Override
    protected String idOf(CollageEntity item) {
        return item.getId();
    }

    @Override
    protected String textOf(CollageEntity item) {
        return item.getName();
    }

    @Override
    protected Object pictureOf(CollageEntity item) {
        // Previews are loaded from the collage's URL, where hu loads a local file.
        return item.getPreviewUrl();
    }
}
