/*
 * Tells PictureListAdapter how to read a LogoEntity: its id, its file name as the caption, and the
 * picture to load.
 */
package com.synevik.library;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.entity.LogoEntity;

/**
 * The logos to choose from.
 */
public class LogoAdapter extends PictureListAdapter<LogoEntity> {

    public LogoAdapter(RequestManager requestManager, OnItemClickListener<LogoEntity> listener) {
        super(requestManager, listener);
    }

    @Override
    protected String idOf(LogoEntity item) {
        return item.getId();
    }

    @Override
    protected String textOf(LogoEntity item) {
        return item.getFilename();
    }

    @Override
    protected Object pictureOf(LogoEntity item) {
        // Prefers the local path and falls back to the URL only when the local path is null.
        return item.getLocalPath() != null ? item.getLocalPath() : item.getUrl();
    }
}
