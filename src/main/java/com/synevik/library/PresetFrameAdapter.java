/*
 * Supplies PictureListAdapter with three values for each PresetAndFrame row: the preset id as the
 * item's id, a two-line label, and the source of its picture.
 */
package com.synevik.library;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.relation.PresetAndFrame;

/**
 * The profile's presets, each with its frame and the positions that use it.
 */
public class PresetFrameAdapter extends PictureListAdapter<PresetAndFrame> {

    public PresetFrameAdapter(RequestManager requestManager, OnItemClickListener<PresetAndFrame> listener) {
        super(requestManager, listener);
    }

    @Override
    protected String idOf(PresetAndFrame item) {
        return item.getPresetId();
    }

    @Override
    protected String textOf(PresetAndFrame item) {
        if (item.getFrameName() == null) {
            // With no frame, the second line is just "-" and the positions are left out, so preset
            // "A" shows as "A\n-".
            return item.getPresetName() + "\n-";
        }
        // Preset "A" with frame "F" and positions "1,3" shows as "A\nF (1,3)", and with null
        // positions as "A\nF".
        return item.getPresetName() + "\n" + item.getFrameName()
                + (item.getTargetPositions() != null ? " (" + item.getTargetPositions() + ")" : "");
    }

    @Override
    protected Object pictureOf(PresetAndFrame item) {
        // A local preview path, when there is one, is used before the URL.
        return item.getPreviewPath() != null ? item.getPreviewPath() : item.getUrl();
    }
}
