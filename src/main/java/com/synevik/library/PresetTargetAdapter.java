package com.synevik.library;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.entity.CameraTargetEntity;

/**
 * A preset's targets; those that use the preset's frame are marked, none while no frame is chosen.
 */
public class PresetTargetAdapter extends PictureListAdapter<CameraTargetEntity> {
    /**
     * Starts true, so targets using the frame are marked until the adapter is told no frame is
     * chosen.
     */
    private boolean frameChosen = true;

    public PresetTargetAdapter(RequestManager requestManager, OnItemClickListener<CameraTargetEntity> listener) {
        super(requestManager, listener);
    }

    /** Whether a frame is chosen. */
    public void setFrameChosen(boolean frameChosen) {
        this.frameChosen = frameChosen;
        // Every row's mark depends on this flag, so all rows are rebound.
        notifyDataSetChanged();
    }

    /** Drops the listener. */
    public void clearClickListener() {
        release();
    }

    @Override
    protected boolean isMarked(CameraTargetEntity item) {
        // Both must hold: while no frame is chosen, nothing is marked, whatever the target says.
        return frameChosen && item.isUseFrame();
    }

    @Override
    protected String idOf(CameraTargetEntity item) {
        return item.getId();
    }

    @Override
    protected String textOf(CameraTargetEntity item) {
        // For example, position 3 and key "k" give "3. k".
        return item.getPosition() + ". " + item.getTargetKey();
    }

    @Override
    protected Object pictureOf(CameraTargetEntity item) {
        // The local copy is shown when present, otherwise the remote path.
        return item.getLocalTargetPath() != null ? item.getLocalTargetPath() : item.getTargetPath();
    }
}
