/*
 * Gson model describing one stored file: name, path, thumbnail path, size, type, content type,
 * visibility, primary and legacy flags, links to an image id and a dms id, and an optional Meta.
 * The FILE_TYPE_ constants are values for the type field; ImageModel uses FILE_TYPE_MAIN when it
 * builds a file from a local path. BackgroundFile, FileModel and ImageModel nest it as their file
 * description.
 */
package com.obmenix.catchapp.network.model;

import com.obmenix.catchapp.network.model.device.Meta;
import com.google.gson.annotations.SerializedName;

public class FileInfo extends BaseModel {

    /**
     * type is a plain String, so nothing limits it to these constants.
     */
    public static final String FILE_TYPE_MAIN = "main";
    public static final String FILE_TYPE_ORIGINAL = "original";

    //COLLAGE
    public static final String FILE_TYPE_COLLAGE = "collage";

    @SerializedName("filename")
    private String filename;
    @SerializedName("path")
    private String path;
    /**
     * A long field, so sizes beyond the int range fit; when the key is absent it keeps the default
     * 0.
     */
    @SerializedName("size")
    private long size;
    @SerializedName("type")
    private String type;
    /**
     * Gson maps this field by its key, not by the isPrimary()/setPrimary() pair, so renaming the
     * accessors leaves the JSON unchanged.
     */
    @SerializedName("isPrimary")
    private boolean isPrimary;
    @SerializedName("legacy")
    private boolean legacy;
    /**
     * Nested object parsed into Meta; stays null when the JSON has no meta key.
     */
    @SerializedName("meta")
    private Meta meta;
    @SerializedName("visible")
    private boolean visible;
    @SerializedName("contentType")
    private String contentType;
    @SerializedName("imageId")
    private String imageId;
    /**
     * dmsId and thumbnailPath are not part of toString() output.
     */
    @SerializedName("dmsId")
    private String dmsId;
    @SerializedName("thumbnailPath")
    private String thumbnailPath;

    /**
     * Needed by Gson; fields start as null, 0 or false until set.
     */
    public FileInfo() {
    }

    public String getContentType() {
        return contentType;
    }

    public String getDmsId() {
        return dmsId;
    }

    public String getFilename() {
        return filename;
    }

    public String getImageId() {
        return imageId;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getType() {
        return type;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDmsId(String dmsId) {
        this.dmsId = dmsId;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setLegacy(boolean legacy) {
        this.legacy = legacy;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPrimary(boolean primary) {
        // The setter is named setPrimary although the field is isPrimary.
        isPrimary = primary;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        // Prints the inherited id first and meta through its own toString(); dmsId and
        // thumbnailPath are left out.
        return "FileInfo{" +
                "id='" + getId() + '\'' +
                ", filename='" + filename + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", type='" + type + '\'' +
                ", isPrimary=" + isPrimary +
                ", legacy=" + legacy +
                ", meta=" + meta +
                ", contentType='" + contentType + '\'' +
                ", visible=" + visible +
                ", imageId='" + imageId + '\'' +
                '}';
    }
}
