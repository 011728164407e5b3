/*
 * Holds descriptive and processing data for one vehicle: VIN, make, model and engine details,
 * visibility and upload flags, processing counters, import state, features, DMS and preset
 * references, an optional location and decoded VIN entries. Gson maps fields to JSON keys, using
 * the annotated names where present and the field names otherwise. The status field also carries a
 * Room column default. Getters return fields as stored except getFeatures, which substitutes an
 * empty list for null.
 */
package com.obmenix.catchapp.network.model.vehicle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;

import com.obmenix.catchapp.db.def.VehicleStatusType;
import com.obmenix.catchapp.network.model.BaseModel;
import com.obmenix.catchapp.network.model.vehicle.vin.DecodeInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VehicleInfo extends BaseModel {

    @SerializedName("vin")
    private String vin;

    @SerializedName("vehicleBodyTypeId")
    private String vehicleBodyTypeId;

    /**
     * Read from the JSON key isUploaded but stored as uploaded, so the accessor pair is isUploaded
     * and setUploaded.
     */
    @SerializedName("isUploaded")
    private boolean uploaded;

    @SerializedName("make")
    private String make;

    @SerializedName("model")
    private String model;

    @SerializedName("displacement")
    private String displacement;

    @SerializedName("horsePower")
    private String horsePower;

    @SerializedName("description")
    private String description;

    @SerializedName("bodyType")
    private String bodyType;

    @SerializedName("fuelType")
    private String fuelType;

    @SerializedName("count")
    private int count;

    /**
     * Without SerializedName, Gson uses the field name status as the key. ColumnInfo sets the SQL
     * column default to unprocessed in the schema Room generates. Nothing in this class assigns a
     * value, so a new instance holds null until setStatus or a deserializer sets it.
     */
    @NonNull
    @ColumnInfo(defaultValue = "unprocessed")
    private String status;

    @SerializedName("visible")
    private boolean visible;

    /**
     * Kept apart from the int processing below; each is mapped from its own JSON key, and the
     * overloaded setProcessing picks one by argument type.
     */
    @SerializedName("isProcessing")
    private boolean isProcessing;

    /**
     * A counter beside completedProcessing and failedProcessing; the class derives none of the
     * three from the others.
     */
    @SerializedName("processing")
    private int processing;

    @SerializedName("isImported")
    private boolean isImported;

    /**
     * Like status, this field has no SerializedName annotation and is declared nullable.
     */
    @Nullable
    private GeoLocation geoLocation;

    /**
     * Can be null after deserialization when the key is absent; only the getter and setter replace
     * null with an empty list.
     */
    @SerializedName("features")
    private List<String> features;

    @SerializedName("dmsId")
    private String dmsId;

    @SerializedName("externalId")
    private String externalId;

    @SerializedName("completedProcessing")
    private int completedProcessing;

    @SerializedName("failedProcessing")
    private int failedProcessing;

    @SerializedName("presetId")
    private String presetId;

    @SerializedName("profileId")
    private String profileId;

    @SerializedName("importStatus")
    private String importStatus;

    /**
     * The JSON key is the plural vinInformations; Vehicle.getDecodeInfo reads element 0 of this
     * list.
     */
    @SerializedName("vinInformations")
    private List<DecodeInfo> vinInformation;

    public String getBodyType() {
        return bodyType;
    }

    public int getCompletedProcessing() {
        return completedProcessing;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getDmsId() {
        return dmsId;
    }

    public String getExternalId() {
        return externalId;
    }

    public int getFailedProcessing() {
        return failedProcessing;
    }

    public List<String> getFeatures() {
        // Returns a fresh empty list without storing it when the field is null, so items added to
        // that list are lost. Once a list is stored, the getter returns that same list, and
        // changes to it reach this object.
        return features == null ? new ArrayList<>() : features;
    }

    public String getFuelType() {
        return fuelType;
    }

    @Nullable
    public GeoLocation getGeoLocation() {
        return geoLocation;
    }

    public String getHorsePower() {
        return horsePower;
    }

    public String getImportStatus() {
        return importStatus;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getPresetId() {
        return presetId;
    }

    public int getProcessing() {
        return processing;
    }

    public String getProfileId() {
        return profileId;
    }

    /**
     * The return is marked with the VehicleStatusType typedef annotation, tying status to that set
     * of values.
     */
    @VehicleStatusType.VehicleStatusTypeDef
    public String getStatus() {
        return status;
    }

    public String getVehicleBodyTypeId() {
        return vehicleBodyTypeId;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Returns the list as stored, possibly null, unlike getFeatures.
     */
    public List<DecodeInfo> getVinInformation() {
        return vinInformation;
    }

    public boolean isImported() {
        return isImported;
    }

    public boolean isProcessing() {
        return isProcessing;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setCompletedProcessing(int completedProcessing) {
        this.completedProcessing = completedProcessing;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setDmsId(String dmsId) {
        this.dmsId = dmsId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFailedProcessing(int failedProcessing) {
        this.failedProcessing = failedProcessing;
    }

    public void setFeatures(List<String> features) {
        // A null argument stores a new empty list, so a later getFeatures returns that same stored
        // list.
        this.features = features == null ? new ArrayList<>() : features;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setGeoLocation(@Nullable GeoLocation geoLocation) {
        this.geoLocation = geoLocation;
    }

    public void setHorsePower(String horsePower) {
        this.horsePower = horsePower;
    }

    public void setImportStatus(String importStatus) {
        this.importStatus = importStatus;
    }

    public void setImported(boolean imported) {
        isImported = imported;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPresetId(String presetId) {
        this.presetId = presetId;
    }

    /**
     * Overload for the int counter. A boolean argument such as setProcessing(true) goes to the
     * other overload instead.
     */
    public void setProcessing(int processing) {
        this.processing = processing;
    }

    /**
     * Sets the isProcessing flag and leaves the processing counter alone.
     */
    public void setProcessing(boolean processing) {
        isProcessing = processing;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setVehicleBodyTypeId(String vehicleBodyTypeId) {
        this.vehicleBodyTypeId = vehicleBodyTypeId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVinInformation(List<DecodeInfo> vinInformation) {
        this.vinInformation = vinInformation;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the raw features field, so it shows null where getFeatures would give an empty
        // list.
        return "VehicleInfo{" +
                "vin='" + vin + '\'' +
                ", vehicleBodyTypeId='" + vehicleBodyTypeId + '\'' +
                ", uploaded=" + uploaded +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                ", displacement='" + displacement + '\'' +
                ", horsePower='" + horsePower + '\'' +
                ", description='" + description + '\'' +
                ", bodyType='" + bodyType + '\'' +
                ", fuelType='" + fuelType + '\'' +
                ", count=" + count +
                ", visible=" + visible +
                ", isProcessing=" + isProcessing +
                ", processing=" + processing +
                ", isImported=" + isImported +
                ", status='" + status + '\'' +
                ", features=" + features +
                ", dmsId='" + dmsId + '\'' +
                ", externalId='" + externalId + '\'' +
                ", completedProcessing=" + completedProcessing +
                ", failedProcessing=" + failedProcessing +
                ", presetId='" + presetId + '\'' +
                ", profileId='" + profileId + '\'' +
                ", importStatus='" + importStatus + '\'' +
                ", vinInformation=" + vinInformation +
                '}';
    }
}
