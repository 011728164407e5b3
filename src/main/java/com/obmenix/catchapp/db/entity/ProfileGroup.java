/*
 * Holds one row of profile_group, keyed by id, with a required name, an optional regex and an
 * optional userId. Rows come from Room through the no-arg constructor and setters, or from the
 * four-argument constructor, which stores its arguments without any checks. DEFAULT_PROFILE_ID is
 * the SQL default for id and is also the default profileId in ProcessingFeatureEntity.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(tableName = "profile_group", primaryKeys = {"id"})
public class ProfileGroup {

    // Must stay a compile-time constant, because it is used as an annotation value here and in
    // ProcessingFeatureEntity.
    @Ignore
    public static final String DEFAULT_PROFILE_ID = "DEFAULT_PROFILE_ID";

    @NonNull
    @ColumnInfo(defaultValue = DEFAULT_PROFILE_ID)
    private String id;

    @NonNull
    private String name;

    // Kept as a plain string; nothing here compiles or checks it.
    @Nullable
    private String regex;

    @Nullable
    private String userId;

    public ProfileGroup() {
    }

    @Ignore
    public ProfileGroup(String id, String name, @Nullable String regex, @Nullable String userId) {
        this.id = id;
        this.name = name;
        this.regex = regex;
        this.userId = userId;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public String getRegex() {
        return regex;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setRegex(@Nullable String regex) {
        this.regex = regex;
    }

    public void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    // The output leaves out userId.
    @Override
    public String toString() {
        return "ProfileGroup{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", regex='" + regex + '\'' +
                '}';
    }
}
