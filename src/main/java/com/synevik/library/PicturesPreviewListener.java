package com.synevik.library;

import com.obmenix.catchapp.db.entity.ImageFileEntity;

/**
 * What the pictures preview asks of the screen that opened it, for the picture shown.
 */
public interface PicturesPreviewListener {
    /** Share the picture. */
    void onSendPicture(ImageFileEntity image);

    /** Keep the picture just taken. */
    void onSavePicture(ImageFileEntity image);

    /** Process the picture. */
    void onProcessPicture(ImageFileEntity image);

    /** Delete the picture. */
    void onDeletePicture(ImageFileEntity image);

    /** The preview of a picture just taken was closed. */
    void onDismiss();
}
