/*
 * A video link's preview, whose four identity values are fixed at construction while the
 * thumbnail, title and size are mutable and filled in later through setters. Until then the
 * thumbnail and title are null and the width and height are 0.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

/**
 * The preview of a video link: where the link points, the player link, the hosting service and
 * the video's id, with the thumbnail, title and size the service reports.
 */
public class LinkPreview {

    /**
     * Of the constructor's values, only the source link is marked nullable.
     */
    @Nullable
    private final String sourceUrl;
    private final String linkToPlay;
    private final String hostingName;
    private final String videoId;
    /**
     * Null until setThumbnail is called, and it may be set back to null.
     */
    @Nullable
    private String thumbnail;
    @Nullable
    private String title;
    /**
     * Both start at 0, so 0 here means no size has been set.
     */
    private int width;
    private int height;

    public LinkPreview(@Nullable String sourceUrl, String linkToPlay, String hostingName, String videoId) {
        this.sourceUrl = sourceUrl;
        this.linkToPlay = linkToPlay;
        this.hostingName = hostingName;
        this.videoId = videoId;
    }

    @Nullable
    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getLinkToPlay() {
        return linkToPlay;
    }

    public String getHostingName() {
        return hostingName;
    }

    public String getVideoId() {
        return videoId;
    }

    @Nullable
    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(@Nullable String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
