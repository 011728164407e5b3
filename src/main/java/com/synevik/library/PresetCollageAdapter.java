/*
 * Shows each preset as two lines, preset name over collage name, with the preview url as its
 * picture; the selection marks rows by preset id.
 */
package com.synevik.library;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.relation.PresetAndCollage;

/**
 * The profile's presets, each with the collage assigned to it.
 */
public class PresetCollageAdapter extends PictureListAdapter<PresetAndCollage> {

    public PresetCollageAdapter(RequestManager requestManager, OnItemClickListener<PresetAndCollage> listener) {
        super(requestManager, listener);
    }

    @Override
    protected String idOf(PresetAndCollage item) {
        return item.getPresetId();
    }

    @Override
    protected String textOf(PresetAndCollage item) {
        // A preset without a collage gets "-" as its second line, while a null preset name prints
        // as "null" through string concatenation.
        return item.getPresetName() + "\n" + (item.getCollageName() != null ? item.getCollageName() : "-");
    }

    @Override
    protected Object pictureOf(PresetAndCollage item) {
        return item.getPreviewUrl();
    }
}
