/*
 * Room row linking one position key name to a collage id; the composite key makes each name appear
 * at most once per collage. Room builds it through the empty constructor and setters, while
 * CollageEntity uses the two-argument constructor, which Room ignores.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(primaryKeys = {
        "collageId", "keyName"
}, tableName = "collage_position_keys")
public class CollagePositionKeyEntity {
    @NonNull
    private String collageId;

    @NonNull
    private String keyName;

    public CollagePositionKeyEntity() {
    }

    @NonNull
    public String getCollageId() {
        return collageId;
    }

    @NonNull
    public String getKeyName() {
        return keyName;
    }

    public void setCollageId(@NonNull String collageId) {
        this.collageId = collageId;
    }

    public void setKeyName(@NonNull String keyName) {
        this.keyName = keyName;
    }

    @Ignore
    public CollagePositionKeyEntity(@NonNull String collageId, @NonNull String keyName) {
        this.collageId = collageId;
        this.keyName = keyName;
    }
}
