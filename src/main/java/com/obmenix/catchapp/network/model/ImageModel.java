/*
 * Gson model of one image of a vehicle: its position, status, target and preset references,
 * processing flag, and its files, both as a list and as separate original, main and preview
 * FileInfo entries. Apart from the no-arg constructor used by Gson, one constructor builds a local
 * image with a single main-type file pointing at a local path, and another copies fields from a
 * stored ImageFileEntity. Neither of these two sets every field; the rest stay null, 0 or false.
 */
package com.obmenix.catchapp.network.model;

import com.obmenix.catchapp.db.def.ClearType;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageModel extends BaseModel {
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;
    @SerializedName("position")
    private int position;
    @SerializedName("helpMask")
    private String helpMask;
    @SerializedName("targetKey")
    private String targetKey;
    @SerializedName("type")
    private String type;
    @SerializedName("presetTargetId")
    private String presetTargetId;
    @SerializedName("targetId")
    private String targetId;
    @SerializedName("vehicleId")
    private String vehicleId;
    /**
     * Field named isProcessing, exposed as isProcessing() and setProcessing().
     */
    @SerializedName("isProcessing")
    private boolean isProcessing;
    /**
     * All files of the image; originalFile, mainFile and previewFile below are separate fields and
     * are not derived from this list.
     */
    @SerializedName("files")
    private List<FileInfo> files;
    @SerializedName("originalFile")
    private FileInfo originalFile;
    @SerializedName("mainFile")
    private FileInfo mainFile;
    @SerializedName("previewFile")
    private FileInfo previewFile;
    @SerializedName("derivedPart")
    private String derivedPart;
    @SerializedName("userId")
    private String userId;

    public ImageModel() {
    }

    /**
     * Builds a model for a locally captured file. Example: ("v1", "img7", "/x/a.jpg", 3) gives id
     * img7, vehicleId v1, position 3 and files = [FileInfo{imageId=img7, type=main,
     * path=/x/a.jpg}].
     */
    public ImageModel(String vehicleId, String imageFileId, String localFileName, int position) {
        setVehicleId(vehicleId);
        setId(imageFileId);
        setPosition(position);

        // The file goes only into the files list; mainFile, originalFile and previewFile stay
        // null, and name and status stay unset.
        files = new ArrayList<>();
        FileInfo fileInfo = new FileInfo();
        fileInfo.setImageId(imageFileId);
        fileInfo.setType(FileInfo.FILE_TYPE_MAIN);
        fileInfo.setPath(localFileName);
        files.add(fileInfo);
    }

    /**
     * Copies id, position, help mask and type from the entity; vehicleId and files are not set and
     * stay null.
     */
    public ImageModel(ImageFileEntity entity) {
        setId(entity.getImageId());
        // Name is the last segment of the local path, for example /a/b/photo.jpg gives photo.jpg;
        // a null local path makes the File constructor throw NullPointerException.
        setName(new File(entity.getLocalPath()).getName());
        setPosition(entity.getPosition());
        setHelpMask(entity.getHelpMask());
        // targetKey is set to an empty string here rather than left null.
        setTargetKey("");
        setType(entity.getType());
    }

    public String getDerivedPart() {
        return derivedPart;
    }

    /**
     * Null for models built from an entity, or by Gson when the files key is missing.
     */
    public List<FileInfo> getFiles() {
        return files;
    }

    public String getHelpMask() {
        return helpMask;
    }

    public FileInfo getMainFile() {
        return mainFile;
    }

    public String getName() {
        return name;
    }

    public FileInfo getOriginalFile() {
        return originalFile;
    }

    public int getPosition() {
        return position;
    }

    public String getPresetTargetId() {
        return presetTargetId;
    }

    public FileInfo getPreviewFile() {
        return previewFile;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetKey() {
        return targetKey;
    }

    /**
     * The annotation ties the returned value to ClearType's definition; setType takes a plain
     * String and carries no such annotation.
     */
    @ClearType.ClearTypeDef
    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public boolean isProcessing() {
        return isProcessing;
    }

    public void setDerivedPart(String derivedPart) {
        this.derivedPart = derivedPart;
    }

    public void setFiles(List<FileInfo> files) {
        this.files = files;
    }

    public void setHelpMask(String helpMask) {
        this.helpMask = helpMask;
    }

    public void setMainFile(FileInfo mainFile) {
        this.mainFile = mainFile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalFile(FileInfo originalFile) {
        this.originalFile = originalFile;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPresetTargetId(String presetTargetId) {
        this.presetTargetId = presetTargetId;
    }

    public void setPreviewFile(FileInfo previewFile) {
        this.previewFile = previewFile;
    }

    public void setProcessing(boolean processing) {
        isProcessing = processing;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public String toString() {
        // Nested FileInfo objects and the files list print through FileInfo.toString(), so the
        // output can be long.
        return "ImageModel{" +
                "name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", position=" + position +
                ", helpMask='" + helpMask + '\'' +
                ", targetKey='" + targetKey + '\'' +
                ", type='" + type + '\'' +
                ", presetTargetId='" + presetTargetId + '\'' +
                ", targetId='" + targetId + '\'' +
                ", vehicleId='" + vehicleId + '\'' +
                ", isProcessing=" + isProcessing +
                ", files=" + files +
                ", originalFile=" + originalFile +
                ", mainFile=" + mainFile +
                ", previewFile=" + previewFile +
                ", derivedPart='" + derivedPart + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
