/*
 * Holds one row of processing_features, with a composite key of id, profileId and name, so the
 * same feature id can be stored once for each profile and name. Rows come either from Room through
 * the no-arg constructor and setters, or from a network ProcessingFeature paired with a profile
 * id. Conflicts and dependencies live in single string columns, and list overloads convert them
 * with AppHelpers.packList on the way in and unpackList on the way out. The profileId column
 * default reuses ProfileGroup.DEFAULT_PROFILE_ID, which links rows without an explicit profile to
 * that group id.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.network.model.FileInfo;
import com.obmenix.catchapp.network.model.feature.ProcessingFeature;
import com.synevik.library.AppHelpers;

import java.util.List;

@Entity(tableName = "processing_features", primaryKeys = {"id", "profileId", "name"})
public class ProcessingFeatureEntity {

    // Not unique by itself; uniqueness comes only from the full id, profileId and name key.
    @NonNull
    private String id;

    // The SQL default applies only when a row is inserted without this column, for example by a
    // migration; inserts through Room always write the field value.
    @NonNull
    @ColumnInfo(defaultValue = ProfileGroup.DEFAULT_PROFILE_ID)
    private String profileId;

    @NonNull
    private String name;

    private String displayName;

    private String description;

    private String previewImageId;

    // Room stores booleans as INTEGER, so the default "1" means true for rows that lack this
    // column.
    @NonNull
    @ColumnInfo(defaultValue = "1")
    private boolean active;

    private String thumbnailPath;

    private String path;

    // Stored as a single string; the List forms pass through AppHelpers in both directions, so the list
    // getters and setters must stay paired with the same helper.
    private String conflicts;

    private String dependencies;

    // A row added at SQL level without a price gets 1, not 0.
    @NonNull
    @ColumnInfo(defaultValue = "1")
    private float price;

    public ProcessingFeatureEntity() {

    }

    // @Ignore leaves this constructor to app code; profileId comes from the caller, not from the
    // feature.
    @Ignore
    public ProcessingFeatureEntity(String profileId, ProcessingFeature feature) {
        setId(feature.getId());
        setProfileId(profileId);
        setName(feature.getName());
        setDisplayName(feature.getDisplayName());
        setDescription(feature.getDescription());
        setPrice(feature.getPrice());
        // The preview image id is copied even when the FileInfo below is absent, so it can be set
        // while path and thumbnailPath stay null.
        setPreviewImageId(feature.getPreviewImageId());
        setActive(feature.isActive());

        // The list setter overloads are chosen here if the feature's getters return lists, which
        // then go through AppHelpers before storage.
        setConflicts(feature.getConflicts());
        setDependencies(feature.getDependencies());

        // Without a preview image, path and thumbnailPath stay null.
        FileInfo previewImage = feature.getPreviewImage();
        if (previewImage != null) {
            setPath(previewImage.getPath());
            setThumbnailPath(previewImage.getThumbnailPath());
        }
    }

    // Returns the packed form exactly as stored, with no AppHelpers step.
    public String getConflicts() {
        return conflicts;
    }

    // Parses the stored conflicts string back into a list with AppHelpers.
    public List<String> getConflictsList() {
        return AppHelpers.unpackList(conflicts);
    }

    public String getDependencies() {
        return dependencies;
    }

    // Unpacks the same way as getConflictsList, so it must match the packing used in
    // setDependencies(List).
    public List<String> getDependenciesList() {
        return AppHelpers.unpackList(dependencies);
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPreviewImageId() {
        return previewImageId;
    }

    public float getPrice() {
        return price;
    }

    @NonNull
    public String getProfileId() {
        return profileId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // This String overload matches the column type and stores the value as given, so it must
    // already be in the packed form that unpackList reads.
    public void setConflicts(String conflicts) {
        this.conflicts = conflicts;
    }

    // Serialises the list into the single stored column with AppHelpers.
    public void setConflicts(List<String> conflicts) {
        this.conflicts = AppHelpers.packList(conflicts);
    }

    public void setDependencies(String dependencies) {
        this.dependencies = dependencies;
    }

    // Packs with the same helper as the conflicts list, keeping both columns in one format.
    public void setDependencies(List<String> dependencies) {
        this.dependencies = AppHelpers.packList(dependencies);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPreviewImageId(String previewImageId) {
        this.previewImageId = previewImageId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProfileId(@NonNull String profileId) {
        this.profileId = profileId;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
