/*
 * Room row for one image placed at a target slot of a preset, for a user's vehicle. It also
 * implements TargetItem, so the same object can be listed as a target, and several TargetItem
 * methods return fixed values. Three @Ignore constructors copy from a TargetAndImageFile, from
 * explicit values, or from a network ImageModel. The empty constructor, which Room uses, stamps
 * the current time and status 0, and the first two of those constructors chain to it. Instances
 * sort by position, and equality covers the stored fields plus selected.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.db.def.ClearType;
import com.obmenix.catchapp.db.def.ImageStatus;
import com.obmenix.catchapp.db.relation.TargetAndImageFile;
import com.obmenix.catchapp.db.relation.TargetItem;
import com.obmenix.catchapp.network.model.ImageModel;
import com.synevik.library.FileUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * One row exists per user, vehicle, preset and target, so another image for the same four values
 * lands on the same key.
 */
@Entity(tableName = "image_files", primaryKeys = {"userId", "vehicleId", "presetId", "targetId"})
public class ImageFileEntity implements TargetItem, Comparable<ImageFileEntity> {
    @NonNull
    private String userId;
    @NonNull
    private String vehicleId;
    @NonNull
    private String presetId;
    @NonNull
    private String targetId;
    private String imageId;
    private String dmsId;
    private String helpMask;
    @ClearType.ClearTypeDef
    private String type;
    private String localPath;
    private String url;
    private int position;
    private long timestamp;
    @ImageStatus.ImageStatusDef
    int status;
    // selected and required are @Ignore, so they live only on the object and are false on a row
    // freshly loaded by Room.
    @Ignore
    private boolean selected;
    @Ignore
    private boolean required;

    // derivedFromImageId and derivedPart are stored columns; derivePart below is a separate
    // @Ignore field.
    private String derivedFromImageId;
    private String derivedPart;
    @Ignore
    private String derivePart;

    // Room calls this first, so a loaded row gets the current time and status 0 until its stored
    // values are set over them.
    public ImageFileEntity() {
        setTimestamp(new Date().getTime());
        setStatus(0);
    }

    // Does not copy derivedFromImageId or derivedPart, so those stay null.
    @Ignore
    public ImageFileEntity(TargetAndImageFile file) {
        this();
        setUserId(file.getUserId());
        setHelpMask(file.getHelpMask());
        setLocalPath(file.getLocalPath());
        setPosition(file.getPosition());
        setPresetId(file.getPresetId());
        setTargetId(file.getTargetId());
        setVehicleId(file.getVehicleId());
        setImageId(file.getImageId());
        setDmsId(file.getDmsId());
        setType(file.getClearType());
        setStatus(file.getStatus());
        // A missing timestamp on the source falls back to the current time in milliseconds.
        setTimestamp(null != file.getTimestamp() ? file.getTimestamp().getTime() : System.currentTimeMillis());
        setSelected(file.isSelected());
        setUrl(file.getUrl());
        setRequired(file.isRequired());
    }

    // Assigns the fields directly instead of through setters; dmsId, helpMask and localPath stay
    // null, and the timestamp is the construction time set by this().
    @Ignore
    public ImageFileEntity(@NonNull String userId,
                           @NonNull String vehicleId,
                           @NonNull String presetId,
                           @NonNull String targetId,
                           String imageId,
                           String type,
                           String url,
                           int position,
                           int status,
                           String derivedFromImageId,
                           String derivedPart) {
        this();
        this.userId = userId;
        this.vehicleId = vehicleId;
        this.presetId = presetId;
        this.targetId = targetId;
        this.imageId = imageId;
        this.type = type;
        this.url = url;
        this.position = position;
        this.status = status;
        this.derivedFromImageId = derivedFromImageId;
        this.derivedPart = derivedPart;
    }

    // Leaves out required and the three derive fields, so two images that differ only there
    // compare equal; hashCode uses the same fields, keeping the two consistent.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ImageFileEntity that = (ImageFileEntity) o;
        return position == that.position && timestamp == that.timestamp && status == that.status && selected == that.selected && Objects.equals(userId, that.userId) && Objects.equals(vehicleId, that.vehicleId) && Objects.equals(presetId, that.presetId) && Objects.equals(targetId, that.targetId) && Objects.equals(imageId, that.imageId) && Objects.equals(dmsId, that.dmsId) && Objects.equals(helpMask, that.helpMask) && Objects.equals(type, that.type) && Objects.equals(localPath, that.localPath) && Objects.equals(url, that.url);
    }

    // Fixed TargetItem answers: no equipment, and resolution 0 for every image.
    @Override
    public String getEquipment() {
        return null;
    }

    @Override
    public int getResolution() {
        return 0;
    }

    // Always reports collage as the source preset target, whatever the stored targetId.
    @Override
    public String getDeriveFromPresetTargetId() {
        return "collage";
    }

    @Override
    public String getDerivePart() {
        return derivePart;
    }

    // Always the immutable empty list, so callers cannot add to it.
    @Override
    public List<String> getDerivePresetTargetsList() {
        return Collections.emptyList();
    }

    @Override
    public String getDerivedFromImageId() {
        return derivedFromImageId;
    }

    public String getDerivedPart() {
        return derivedPart;
    }

    public String getDmsId() {
        return dmsId;
    }

    // Joins position, targetId and the current millis with underscores, then appends the url's
    // extension with no separator added here. Positions 0 to 9 get a leading zero: position 3,
    // target front and time 12345 give 03_front_12345 followed by the extension. Each call reads
    // the clock, so repeated calls usually return different names.
    public String getFileName() {
        String fileExtension = FileUtils.getExtension(url);
        return String.format("%s_%s_%s%s", (position < 10 ? "0" : "") + position, targetId, System.currentTimeMillis(), fileExtension);
    }

    // Same pattern with a fixed .jpg suffix: position 12, target front and time 12345 give
    // 12_front_12345.jpg.
    public String getFileNameJpg() {
        return String.format("%s_%s_%s.%s", (position < 10 ? "0" : "") + position, targetId, System.currentTimeMillis(), "jpg");
    }

    public String getHelpMask() {
        return helpMask;
    }

    public String getImageId() {
        return imageId;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @NonNull
    public String getPresetId() {
        return presetId;
    }

    @ImageStatus.ImageStatusDef
    public int getStatus() {
        return status;
    }

    @NonNull
    public String getTargetId() {
        return targetId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    @ClearType.ClearTypeDef
    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getVehicleId() {
        return vehicleId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, vehicleId, presetId, targetId, imageId, dmsId, helpMask, type, localPath, url, position, timestamp, status, selected);
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setDerivedFromImageId(String derivedFromImageId) {
        this.derivedFromImageId = derivedFromImageId;
    }

    public void setDerivedPart(String derivedPart) {
        this.derivedPart = derivedPart;
    }

    public void setDmsId(String dmsId) {
        this.dmsId = dmsId;
    }

    public void setHelpMask(String helpMask) {
        this.helpMask = helpMask;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPresetId(@NonNull String presetId) {
        this.presetId = presetId;
    }

    @Override
    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(@ImageStatus.ImageStatusDef int status) {
        this.status = status;
    }

    public void setTargetId(@NonNull String targetId) {
        this.targetId = targetId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(@ClearType.ClearTypeDef String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setVehicleId(@NonNull String vehicleId) {
        this.vehicleId = vehicleId;
    }

    // Orders by ascending position: positions 2 and 5 give -3, so 2 sorts first.
    @Override
    public int compareTo(ImageFileEntity o) {
        return this.getPosition() - o.getPosition();
    }

    // Maps a network ImageModel. It does not chain to the empty constructor, so it sets the
    // timestamp itself.
    public ImageFileEntity(ImageModel imageModel, String presetId) {
        String targetId;
        // Collage images, matched case-insensitively, always use collage as their target id, so
        // their key ignores presetTargetId.
        if ("collage".equalsIgnoreCase(imageModel.getType())) {
            targetId = "collage";
        } else {
            targetId = imageModel.getPresetTargetId();
        }
        setUserId(imageModel.getUserId());
        setHelpMask(imageModel.getHelpMask());
        setPosition(imageModel.getPosition());
        setPresetId(presetId);
        setTargetId(targetId);
        setVehicleId(imageModel.getVehicleId());
        setImageId(imageModel.getId());
        // dmsId and url come from the original and main file objects when present, and are null
        // otherwise.
        setDmsId(null != imageModel.getOriginalFile() ? imageModel.getOriginalFile().getDmsId() : null);
        setType(imageModel.getType());
        // Every row built from an ImageModel gets status 6.
        setStatus(6);
        setTimestamp(new Date().getTime());
        setSelected(false);

        setUrl(null != imageModel.getMainFile() ? imageModel.getMainFile().getPath() : null);
        setDerivedPart(imageModel.getDerivedPart());
    }
}
