/*
 * Holds one detection: a tracking id, a bounding box, landmark and contour lists, a label, and
 * confidence and score values. It writes itself into a Parcel as numbered fields inside an object
 * header, and CREATOR is the Parcelable hook for reading it back.
 */
package com.synevik.library;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class DetectedObject extends ParcelableObject {
    public static final Parcelable.Creator<DetectedObject> CREATOR = new DetectedObjectCreator();
    private final String id;
    private final Rect bounds;
    private final List landmarks;
    private final String label;
    private final float confidence;
    private final float score;
    private final List contours;

    /**
     * Stores the Rect and both lists as given, without copying, so later changes made by the
     * caller show through the getters.
     */
    public DetectedObject(String trackingId, Rect boundingBox, List landmarks, String label,
                          float confidence, float score, List contours) {
        this.id = trackingId;
        this.bounds = boundingBox;
        this.landmarks = landmarks;
        this.label = label;
        this.confidence = confidence;
        this.score = score;
        this.contours = contours;
    }

    public final List getLandmarks() {
        return this.landmarks;
    }

    public final List getContours() {
        return this.contours;
    }

    public final float getScore() {
        return this.score;
    }

    public final float getConfidence() {
        return this.confidence;
    }

    public final Rect getBounds() {
        return this.bounds;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader needs to close the header,
        // so every field write must come between the two calls.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        // Field numbers 1 to 7 identify each value in the parcel; keep them stable, since CREATOR
        // must read back the same numbering.
        ParcelWriter.writeString(parcel, 1, id, false);
        ParcelWriter.writeParcelable(parcel, 2, bounds, flags, false);
        ParcelWriter.writeList(parcel, 3, landmarks, false);
        ParcelWriter.writeString(parcel, 4, label, false);
        ParcelWriter.writeFloat(parcel, 5, confidence);
        ParcelWriter.writeFloat(parcel, 6, score);
        ParcelWriter.writeList(parcel, 7, contours, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public final String getId() {
        return this.id;
    }

}
