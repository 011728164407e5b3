/*
 * Holds one row of the license_plate_images table, keyed by id, describing a plate image and where
 * its file lives. Room builds rows through the no-arg constructor and the setters, while app code
 * builds them from a network LicensePlate, which copies the id, file id, name and, when a FileInfo
 * is present, its file name, path and thumbnail path. localPath is never filled by a constructor,
 * only by setLocalPath. DUMMY_IMAGE is one shared placeholder whose id is NO_IMAGE and whose other
 * fields are all null.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.network.model.FileInfo;
import com.obmenix.catchapp.network.model.plate.LicensePlate;

@Entity(tableName = "license_plate_images", primaryKeys = {"id"})
public class LicensePlateImageEntity {

    // Constant rather than column; @Ignore keeps Room from treating it as table data.
    @Ignore
    public static final String PLATES_DIR = "plate-images";

    @Ignore
    public static final String NO_IMAGE = "no_image";

    // One shared instance, so calling a setter on it changes what every holder of DUMMY_IMAGE
    // sees.
    @Ignore
    public static LicensePlateImageEntity DUMMY_IMAGE = new LicensePlateImageEntity(NO_IMAGE);

    @NonNull
    private String id;

    @Nullable
    private String name;

    @Nullable
    private String fileId;

    @Nullable
    private String fileName;

    @Nullable
    private String thumbnailPath;

    @Nullable
    private String path;

    @Nullable
    private String localPath;

    // Room uses this constructor, since the other public one is marked @Ignore, and then fills the
    // fields through the setters.
    public LicensePlateImageEntity() {

    }

    // Only used for the placeholder, so every nullable field stays null.
    @Ignore
    private LicensePlateImageEntity(@NonNull String id) {
        this.id = id;
    }

    @Ignore
    public LicensePlateImageEntity(LicensePlate plate) {
        setId(plate.getId());
        setFileId(plate.getFileId());
        setName(plate.getName());

        // Without a FileInfo, fileName, path and thumbnailPath stay null, while id, fileId and
        // name are still copied.
        FileInfo file = plate.getFile();
        if (file != null) {
            setFileName(file.getFilename());
            setPath(file.getPath());
            setThumbnailPath(file.getThumbnailPath());
        }
    }

    @Nullable
    public String getFileId() {
        return fileId;
    }

    @Nullable
    public String getFileName() {
        return fileName;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getLocalPath() {
        return localPath;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getPath() {
        return path;
    }

    @Nullable
    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setFileId(@Nullable String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(@Nullable String fileName) {
        this.fileName = fileName;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setLocalPath(@Nullable String localPath) {
        this.localPath = localPath;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setPath(@Nullable String path) {
        this.path = path;
    }

    public void setThumbnailPath(@Nullable String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public String toString() {
        return "LicensePlateImageEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", fileId='" + fileId + '\'' +
                ", fileName='" + fileName + '\'' +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                ", path='" + path + '\'' +
                ", localPath='" + localPath + '\'' +
                '}';
    }
}
