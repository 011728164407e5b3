/*
 * Adds progress-bar values to the notification builder the parent creates. setProgress only stores
 * the values; they take effect the next time createBuilder runs.
 */
package com.synevik.library;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A notification with a progress bar under a given id; each show() with the same id updates it.
 */
public class ProgressSnackbar extends CompleteSnackbar {

    private int max;
    private int progress;
    /**
     * max, progress and indeterminate stay 0, 0 and false until setProgress is called.
     */
    private boolean indeterminate;

    public ProgressSnackbar(Context context, int notificationId, String title, String text) {
        super(context, notificationId, title, text);
    }

    public ProgressSnackbar setProgress(int max, int progress, boolean indeterminate) {
        this.max = max;
        this.progress = progress;
        this.indeterminate = indeterminate;
        return this;
    }

    @Override
    public NotificationCompat.Builder createBuilder() {
        NotificationCompat.Builder builder = super.createBuilder();
        // When the parent returns no builder, null is passed on without progress.
        if (builder != null) {
            builder.setProgress(max, progress, indeterminate);
        }
        return builder;
    }
}
