/*
 * Maps each user's vehicles into the Room table vehicles and builds those rows from server models.
 * The VehicleInfo constructor stamps the current time and forces status to unprocessed. The full
 * Vehicle constructor copies server timestamps, image counts, decode data and a cover preview
 * file. A third constructor copies another entity field by field, and the no-arg one leaves every
 * field to setters. Features are stored as one packed string column and converted to and from a
 * list through AppHelpers, while decodeInfo and files live only in memory.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.db.def.ImportStatus;
import com.obmenix.catchapp.db.def.VehicleStatusType;
import com.obmenix.catchapp.network.model.FileInfo;
import com.obmenix.catchapp.network.model.vehicle.CoverImage;
import com.obmenix.catchapp.network.model.vehicle.GeoLocation;
import com.obmenix.catchapp.network.model.vehicle.Vehicle;
import com.obmenix.catchapp.network.model.vehicle.VehicleInfo;
import com.obmenix.catchapp.network.model.vehicle.vin.DecodeInfo;
import com.synevik.library.AppHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The key is the pair of id and userId, so the same vehicle id can be stored once for each user,
 * and a second row with both values equal conflicts with the key.
 */
@Entity(
        tableName = "vehicles",
        primaryKeys = {"id", "userId"}
)
public class VehicleEntity extends BaseEntity {

    @ColumnInfo
    @NonNull
    private String id;

    @ColumnInfo
    @NonNull
    private String userId;

    @Nullable
    @ColumnInfo(name = "address")
    private String address;

    private String vin;

    private String make;

    private String model;

    // Column defaults such as this 1 go into the table schema and only fill rows written without
    // the column; an object from the no-arg constructor still holds Java's false until setVisible
    // runs.
    @ColumnInfo(defaultValue = "1")
    private boolean visible;

    @ColumnInfo(defaultValue = "0")
    private int tokenCount;

    @ColumnInfo(defaultValue = "0")
    private int currentProcessingCount;

    @ColumnInfo(defaultValue = "0")
    private int imagesCount;

    @ColumnInfo(defaultValue = "0")
    private int exteriorCount;

    @ColumnInfo(defaultValue = "0")
    private int interiorCount;

    @ColumnInfo(defaultValue = "0")
    private int detailsCount;

    @ColumnInfo(defaultValue = "0")
    private int collageCount;

    @ColumnInfo(defaultValue = "0")
    private boolean isImported;

    @ColumnInfo(defaultValue = "0")
    private boolean uploaded;

    @ColumnInfo(defaultValue = "0")
    private int completedProcessing;

    @ColumnInfo(defaultValue = "0")
    private int failedProcessing;

    @ColumnInfo(name = "bodyType", defaultValue = "")
    private String bodyType;

    // Status, importStatus and profileId are non-null text columns with defaults, and the
    // constructors that take network data fill them explicitly rather than relying on those
    // defaults.
    @ColumnInfo(defaultValue = "unprocessed")
    @NonNull
    @VehicleStatusType.VehicleStatusTypeDef
    private String status;

    // Coordinates stay 0.0 when no geolocation is given, the same value as the column default.
    @ColumnInfo(name = "latitude", defaultValue = "0")
    @NonNull
    private double latitude;

    @ColumnInfo(name = "longitude", defaultValue = "0")
    @NonNull
    private double longitude;

    @ColumnInfo(defaultValue = "not_imported")
    @NonNull
    @ImportStatus.ImportStatusDef
    private String importStatus;


    @ColumnInfo(defaultValue = "DEFAULT_PROFILE_ID")
    @NonNull
    private String profileId;

    // Features are kept as one packed string; use getFeaturesList and setFeaturesFromList to work
    // with them as a list, since AppHelpers owns the packing format.
    private String features;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }


    public String getVin() {
        return vin;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getTokenCount() {
        return tokenCount;
    }

    public int getCurrentProcessingCount() {
        return currentProcessingCount;
    }

    public int getImagesCount() {
        return imagesCount;
    }

    public int getExteriorCount() {
        return exteriorCount;
    }

    public int getInteriorCount() {
        return interiorCount;
    }

    public int getDetailsCount() {
        return detailsCount;
    }

    public int getCollageCount() {
        return collageCount;
    }

    public boolean isImported() {
        return isImported;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTokenCount(int tokenCount) {
        this.tokenCount = tokenCount;
    }

    public void setCurrentProcessingCount(int currentProcessingCount) {
        this.currentProcessingCount = currentProcessingCount;
    }

    public void setImagesCount(int imagesCount) {
        this.imagesCount = imagesCount;
    }

    public void setExteriorCount(int exteriorCount) {
        this.exteriorCount = exteriorCount;
    }

    public void setInteriorCount(int interiorCount) {
        this.interiorCount = interiorCount;
    }

    public void setDetailsCount(int detailsCount) {
        this.detailsCount = detailsCount;
    }

    public void setCollageCount(int collageCount) {
        this.collageCount = collageCount;
    }

    public void setImported(boolean imported) {
        isImported = imported;
    }

    public int getCompletedProcessing() {
        return completedProcessing;
    }

    public void setCompletedProcessing(int completedProcessing) {
        this.completedProcessing = completedProcessing;
    }

    public int getFailedProcessing() {
        return failedProcessing;
    }

    public void setFailedProcessing(int failedProcessing) {
        this.failedProcessing = failedProcessing;
    }

    @NonNull
    @VehicleStatusType.VehicleStatusTypeDef
    public String getStatus() {
        return status;
    }

    public void setStatus(@NonNull @VehicleStatusType.VehicleStatusTypeDef String status) {
        this.status = status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFeatures() {
        return features;
    }

    @NonNull
    public List<String> getFeaturesList() {
        // Unpacked from the stored string on every call; to persist a changed list, pass it to
        // setFeaturesFromList, which repacks it into features.
        return AppHelpers.unpackList(this.features);
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setFeaturesFromList(List<String> features) {
        this.features = AppHelpers.packList(features);
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(@Nullable String address) {
        this.address = address;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @NonNull
    public String getImportStatus() {
        return importStatus;
    }

    public void setImportStatus(@NonNull String importStatus) {
        this.importStatus = importStatus;
    }

    public DecodeInfo getDecodeInfo() {
        return decodeInfo;
    }

    public void setDecodeInfo(DecodeInfo decodeInfo) {
        this.decodeInfo = decodeInfo;
    }

    // Marked Ignore, so Room neither stores nor loads it; among the constructors only the Vehicle
    // one fills it, and entities read back from the table carry null.
    @Ignore
    private DecodeInfo decodeInfo;


    public VehicleEntity(String userId, VehicleInfo info) {
        // Needs a non-null info; the server id becomes the id half of the primary key.
        setId(info.getId());
        setUserId(userId);
        // A missing profile id falls back to the same DEFAULT_PROFILE_ID text used as the column
        // default, so the non-null column is filled.
        setProfileId(info.getProfileId() != null ? info.getProfileId() : "DEFAULT_PROFILE_ID");
        setVin(info.getVin());
        setMake(info.getMake());
        setModel(info.getModel());
        setVisible(info.isVisible());
        setCurrentProcessingCount(info.getProcessing());
        setCompletedProcessing(info.getCompletedProcessing());
        setFailedProcessing(info.getFailedProcessing());
        setFeaturesFromList(info.getFeatures());
        setTokenCount(info.getCount());
        // One Date object serves both timestamps, so createdAt equals updatedAt for a freshly
        // built row.
        Date date = new Date();
        setCreatedAt(date);
        setUpdatedAt(date);

        setImported(info.isImported());
        setUploaded(info.isUploaded());

        setBodyType(info.getVehicleBodyTypeId());
        // Status is always reset to unprocessed here, whatever the info carries; the Vehicle
        // constructor instead copies the server status.
        setStatus("unprocessed");
        setImportStatus(info.getImportStatus());

        // Without a geolocation, address stays null and both coordinates stay 0.0.
        GeoLocation geoLocation = info.getGeoLocation();
        if (geoLocation != null) {
            setAddress(geoLocation.getAddress());
            // Latitude and longitude arrive as strings, so "52.5" parses to 52.5. A null throws
            // NullPointerException and non-numeric text throws NumberFormatException, so
            // construction fails.
            setLatitude(Double.parseDouble(geoLocation.getLat()));
            setLongitude(Double.parseDouble(geoLocation.getLng()));
        }
    }


    // Leaves every field at Java defaults (null, 0, false), so status, importStatus and profileId
    // must be set before the object is written to their non-null columns.
    public VehicleEntity() {
    }

    // Files are also memory only; they stay null unless set, except after the Vehicle constructor,
    // which always creates a list.
    @Ignore
    private List<FileEntity> files;

    public List<FileEntity> getFiles() {
        return files;
    }

    public void setFiles(List<FileEntity> files) {
        this.files = files;
    }

    @Override
    public String toString() {
        // Includes files and decodeInfo, so the text also contains their own toString output.
        return "VehicleEntity{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", profileId='" + profileId + '\'' +
                ", vin='" + vin + '\'' +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                ", visible=" + visible +
                ", tokenCount=" + tokenCount +
                ", currentProcessingCount=" + currentProcessingCount +
                ", imagesCount=" + imagesCount +
                ", exteriorCount=" + exteriorCount +
                ", interiorCount=" + interiorCount +
                ", detailsCount=" + detailsCount +
                ", collageCount=" + collageCount +
                ", isImported=" + isImported +
                ", uploaded=" + uploaded +
                ", completedProcessing=" + completedProcessing +
                ", failedProcessing=" + failedProcessing +
                ", bodyType='" + bodyType + '\'' +
                ", status='" + status + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", importStatus='" + importStatus + '\'' +
                ", features='" + features + '\'' +
                ", files=" + files +
                ", decodeInfo=" + decodeInfo +
                '}';
    }

    public @NonNull String getProfileId() {
        return profileId;
    }

    public void setProfileId(@NonNull String profileId) {
        this.profileId = profileId;
    }

    // Builds a row from a full server Vehicle. Image counters are set only when an image count is
    // present, and vehicle info fields only when info is present; otherwise they keep Java
    // defaults (0, false, null), not the column defaults, except status, importStatus and
    // profileId, which take their column default values.
    public VehicleEntity(Vehicle vehicle) {
        // Id and user id are set first because the cover file built at the end reads both fields.
        setId(vehicle.getVehicleId());
        setUserId(vehicle.getUserId());
        // Timestamps come from the server, unlike the VehicleInfo constructor, which stamps the
        // current time.
        setCreatedAt(vehicle.getCreatedAt());
        setUpdatedAt(vehicle.getUpdatedAt());
        setDeletedAt(vehicle.getDeletedAt());
        setDecodeInfo(vehicle.getDecodeInfo());

        if (vehicle.getImageCount() != null) {
            // imagesCount leaves out VIN images: a total of 12 with 2 VIN images stores 10.
            setImagesCount(vehicle.getImageCount().getTotal() - vehicle.getImageCount().getVin());
            setExteriorCount(vehicle.getImageCount().getExterior());
            setInteriorCount(vehicle.getImageCount().getInterior());
            setCollageCount(vehicle.getImageCount().getCollage());
            setDetailsCount(vehicle.getImageCount().getDetails());
        }

        VehicleInfo vehicleInfo = vehicle.getVehicleInfo();
        if (vehicleInfo != null) {

            setVin(vehicleInfo.getVin());
            // Same profile fallback as in the VehicleInfo constructor.
            setProfileId(vehicleInfo.getProfileId() != null ? vehicleInfo.getProfileId() : "DEFAULT_PROFILE_ID");
            setMake(vehicleInfo.getMake());
            setModel(vehicleInfo.getModel());
            setVisible(vehicleInfo.isVisible());
            setCurrentProcessingCount(vehicleInfo.getProcessing());
            setTokenCount(vehicleInfo.getCount());
            setImported(vehicleInfo.isImported());
            setUploaded(vehicleInfo.isUploaded());
            setCompletedProcessing(vehicleInfo.getCompletedProcessing());
            setFailedProcessing(vehicleInfo.getFailedProcessing());

            // Status is taken from the server info as sent, not reset to unprocessed.
            setStatus(vehicleInfo.getStatus());
            setFeaturesFromList(vehicleInfo.getFeatures());

            setImportStatus(vehicleInfo.getImportStatus());
            setBodyType(vehicleInfo.getVehicleBodyTypeId());

            // Geolocation handling matches the VehicleInfo constructor, with the same exceptions
            // for null or non-numeric coordinates.
            GeoLocation geoLocation = vehicleInfo.getGeoLocation();
            if (geoLocation != null) {
                setAddress(geoLocation.getAddress());
                setLatitude(Double.parseDouble(geoLocation.getLat()));
                setLongitude(Double.parseDouble(geoLocation.getLng()));
            }

        } else {
            setStatus("unprocessed");
            setImportStatus("not_imported");
            setProfileId("DEFAULT_PROFILE_ID");
        }
        // files is always a new list here, empty unless the cover image has a preview file, so
        // this constructor yields at most one entry.
        files = new ArrayList<>();
        CoverImage coverImage = vehicle.getCoverImage();
        if (coverImage != null && coverImage.getPreviewFile() != null) {
            FileInfo previewFile = coverImage.getPreviewFile();
            // Uses the id and userId fields set above, which links the preview file to this
            // vehicle and user.
            files.add(new FileEntity(userId, previewFile, id));
        }
    }


    // Copies field by field, and files is the same list object as in the source, so a change to
    // one list shows in both. bodyType and decodeInfo are not copied and stay null, and this
    // constructor sets none of the inherited timestamps.
    public VehicleEntity(VehicleEntity vehicleEntity) {
        this.id = vehicleEntity.getId();
        this.userId = vehicleEntity.getUserId();
        this.vin = vehicleEntity.getVin();
        this.make = vehicleEntity.getMake();
        this.model = vehicleEntity.getModel();
        this.visible = vehicleEntity.isVisible();
        this.tokenCount = vehicleEntity.getTokenCount();
        this.currentProcessingCount = vehicleEntity.getCurrentProcessingCount();
        this.imagesCount = vehicleEntity.getImagesCount();
        this.exteriorCount = vehicleEntity.getExteriorCount();
        this.interiorCount = vehicleEntity.getInteriorCount();
        this.detailsCount = vehicleEntity.getDetailsCount();
        this.collageCount = vehicleEntity.getCollageCount();
        this.isImported = vehicleEntity.isImported();
        this.uploaded = vehicleEntity.isUploaded();
        this.completedProcessing = vehicleEntity.getCompletedProcessing();
        this.failedProcessing = vehicleEntity.getFailedProcessing();
        this.status = vehicleEntity.getStatus();
        this.features = vehicleEntity.getFeatures();
        this.files = vehicleEntity.getFiles();
        this.importStatus = vehicleEntity.getImportStatus();
        this.profileId = vehicleEntity.getProfileId();
        this.address = vehicleEntity.getAddress();
        this.latitude = vehicleEntity.getLatitude();
        this.longitude = vehicleEntity.getLongitude();
    }
}
