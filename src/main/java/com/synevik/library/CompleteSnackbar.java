package com.synevik.library;

import android.content.Context;

/**
 * A notification with a title and a text under a given id. Showing another one with the same id
 * replaces it.
 */
public class CompleteSnackbar extends ActivityRestarter {

    private final int notificationId;
    private String title;
    private String text;

    public CompleteSnackbar(Context context, int notificationId, String title, String text) {
        super(context);
        this.notificationId = notificationId;
        this.title = title;
        this.text = text;
    }

    public CompleteSnackbar setTitle(String title) {
        this.title = title;
        return this;
    }

    public CompleteSnackbar setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    protected int getNotificationId() {
        return notificationId;
    }

    @Override
    protected String getContentTitle() {
        return title;
    }

    @Override
    protected String getSubText() {
        return subText;
    }

    @Override
    protected String getContentText() {
        return text;
    }
}
