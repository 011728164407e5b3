package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.relation.TargetAndImageFile;
import com.obmenix.catchapp.db.relation.TargetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera screen's gallery: the vehicle's collage image (position 0), when there is one, ahead
 * of the preset's targets; emitted whenever either changes, once the targets are known.
 */
public class MergedSource extends MediatorLiveData<List<TargetItem>> {

    public MergedSource(LiveData<List<TargetAndImageFile>> targets, LiveData<ImageFileEntity> imageFile) {
        // Each source reads the other's current value, so a change to either rebuilds the whole
        // list.
        addSource(targets, list -> merge(list, imageFile.getValue()));
        addSource(imageFile, image -> merge(targets.getValue(), image));
    }

    private void merge(List<TargetAndImageFile> targets, ImageFileEntity image) {
        // Nothing is emitted until the targets are known; the image alone never makes a list.
        if (targets == null) {
            return;
        }
        // A new list each time, so observers never see a list change under them.
        List<TargetItem> items = new ArrayList<>();
        if (image != null) {
            // The image, when present, always sits at position 0; without it the list is only the
            // targets.
            items.add(image);
        }
        items.addAll(targets);
        setValue(items);
    }
}
