package com.synevik.library;

import android.content.Context;

import com.obmenix.dekraopelapp.R;

/**
 * The outcome of one vehicle's upload. The id comes from the vehicle id, so a later outcome for the
 * same vehicle replaces the earlier one.
 */
public class UploadNotification extends CompleteSnackbar {

    public UploadNotification(Context context, String vehicleId) {
        // Equal vehicle ids give the same hash, so their outcomes share one notification.
        super(context, vehicleId.hashCode(), context.getString(R.string.upload_images), null);
    }

    /**
     * Shows that the images were uploaded.
     */
    @Override
    public void show() {
        showText(R.string.upload_completed);
    }

    /**
     * Shows that the upload failed and is tried again later.
     */
    public void showRetry() {
        showText(R.string.upload_failed_retry);
    }

    /**
     * A failure that is not tried again.
     */
    public void showFailure() {
        showText(R.string.upload_failed);
    }

    private void showText(int textId) {
        Context context = contextRef.get();
        // Once the context is gone, nothing is shown.
        if (context == null) return;
        setText(context.getString(textId));
        // Calls super.show(), because this class's show() would replace the text with the
        // completed one.
        super.show();
    }
}
