package com.synevik.library;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.relation.CollagePositionPreview;

import java.util.List;

/**
 * A collage's positions, each with the target position chosen for it (0: none yet).
 */
public class hu extends PictureListAdapter<CollagePositionPreview> {

    public hu(RequestManager requestManager, OnItemClickListener<CollagePositionPreview> listener) {
        super(requestManager, listener);
    }

    /** The positions as shown, with the targets chosen. */
    public List<CollagePositionPreview> g() {
        return getItems();
    }

    /** Drops the listener. */
    public void l() {
        release();
    }

    @Override
    protected String idOf(CollagePositionPreview item) {
        // The key name is the item's id here, not a database id.
        return item.getKeyName();
    }

    @Override
    protected String textOf(CollagePositionPreview item) {
        // Key name "front" at position 3 shows "front: 3". At position 0, where no target is
        // chosen yet, it shows "front: -".
        return item.getKeyName() + ": " + (item.getPosition() == 0 ? "-" : String.valueOf(item.getPosition()));
    }

    @Override
    protected Object pictureOf(CollagePositionPreview item) {
        return item.getLocalTutorialPath();
    }
}
