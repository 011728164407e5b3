/*
 * Room row for one text key of a collage, holding whether it must be filled and its character and
 * line limits. Room builds rows through the empty constructor and the setters. App code can use
 * the @Ignore constructor instead, which sets every column in one call.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * Because required is part of the primary key, the same collageId and keyName can be stored twice,
 * once with required true and once with it false.
 */
@Entity(tableName = "collage_text_keys", primaryKeys = {"collageId", "keyName", "required"})
public class CollageTextKeyEntity {

    @NonNull
    private String collageId;
    @NonNull
    private String keyName;

    private boolean required;
    // No range is checked here, so zero and negative limits are stored exactly as given.
    private int maxCharacters;
    private int maxLines;

    public CollageTextKeyEntity() {
    }

    @Ignore
    public CollageTextKeyEntity(
            @NonNull String collageId,
            @NonNull String keyName,
            boolean required,
            int maxCharacters,
            int maxLines
    ) {
        this.collageId = collageId;
        this.keyName = keyName;
        this.required = required;
        this.maxCharacters = maxCharacters;
        this.maxLines = maxLines;
    }

    @NonNull
    public String getCollageId() {
        return collageId;
    }

    @NonNull
    public String getKeyName() {
        return keyName;
    }

    public int getMaxCharacters() {
        return maxCharacters;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public boolean isRequired() {
        return required;
    }

    public void setCollageId(@NonNull String collageId) {
        this.collageId = collageId;
    }

    public void setKeyName(@NonNull String keyName) {
        this.keyName = keyName;
    }

    public void setMaxCharacters(int maxCharacters) {
        this.maxCharacters = maxCharacters;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
