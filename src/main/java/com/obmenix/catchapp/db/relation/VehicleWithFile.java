/*
 * Carries one vehicle for a RecyclerView list together with the data Room loads with it. The
 * vehicle row is embedded, its FileEntity rows are related by vehicle id, and per-row counts and
 * the local path are mapped from query columns. Most getters read through the embedded vehicle and
 * return fixed fallbacks when it is null. The @Ignore fields hold UI-only selection and expansion
 * state that Room neither reads nor writes. DIF_UTIL compares two instances by vehicle id and by
 * the values a list row displays.
 */
package com.obmenix.catchapp.db.relation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.Relation;

import com.obmenix.catchapp.db.entity.FileEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;

import java.util.List;
import java.util.Objects;

public class VehicleWithFile {
    /**
     * DiffUtil uses areItemsTheSame to match rows by vehicle id and areContentsTheSame to decide
     * whether a matched row must be rebound.
     */
    public static DiffUtil.ItemCallback<VehicleWithFile> DIF_UTIL = new DiffUtil.ItemCallback<VehicleWithFile>() {
        @Override
        public boolean areItemsTheSame(@NonNull VehicleWithFile oldItem, @NonNull VehicleWithFile newItem) {
            return oldItem.getVehicleId().equals(newItem.getVehicleId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull VehicleWithFile oldItem, @NonNull VehicleWithFile newItem) {
            // Returns false whenever either item's vehicle is null, so such rows always count as
            // changed. The UI flags selectionVisible, selected and expanded are included, so
            // toggling them between the old and new objects also triggers a rebind.
            return Objects.equals(oldItem.getVehicleId(), newItem.getVehicleId())
                    && Objects.equals(oldItem.getVin(), newItem.getVin())
                    && oldItem.selectionVisible == newItem.selectionVisible
                    && oldItem.selected == newItem.selected
                    && oldItem.getCurrentProcessingCount() == newItem.getCurrentProcessingCount()
                    && oldItem.isVehicleProcessing() == newItem.isVehicleProcessing()
                    && oldItem.getImagesCount() == newItem.getImagesCount()

                    && Objects.equals(oldItem.getUrl(), newItem.getUrl())
                    && Objects.equals(oldItem.getLocalPath(), newItem.getLocalPath())
                    && oldItem.getLocalImageCount() == newItem.getLocalImageCount()

                    && oldItem.getFailedProcessingCount() == newItem.getFailedProcessingCount()
                    && oldItem.getProcessing() == newItem.getProcessing()
                    && oldItem.getUploading() == newItem.getUploading()
                    && oldItem.isExpanded() == newItem.isExpanded()
                    && oldItem.getVehicle() != null
                    && newItem.getVehicle() != null
                    && Objects.equals(oldItem.getVehicle().getFeatures(), newItem.getVehicle().getFeatures())
                    && Objects.equals(oldItem.getImportStatus(), newItem.getImportStatus());
        }
    };
    /**
     * These counts and the three local fields below carry no annotation, so Room fills them from
     * result columns of the same name; each stays 0 or null when the query lacks the column.
     */
    private int failedProcessingCount;
    private int processing;
    private int uploading;
    @Embedded
    private VehicleEntity vehicle;
    /**
     * Room loads every FileEntity whose vehicleId column equals this vehicle's id column.
     */
    @Relation(parentColumn = "id", entityColumn = "vehicleId")
    private List<FileEntity> files;

    public int getCompletedProcessing() {
        return vehicle != null ? vehicle.getCompletedProcessing() : 0;
    }

    public int getCurrentProcessingCount() {
        return vehicle != null ? vehicle.getCurrentProcessingCount() : 0;
    }

    public int getFailedProcessingCount() {
        return failedProcessingCount;
    }

    public List<FileEntity> getFiles() {
        return files;
    }
    public int getImagesCount() {
        return vehicle != null ? vehicle.getImagesCount() : 0;
    }

    /**
     * Falls back to "not_imported" when no vehicle is embedded, so comparisons in DIF_UTIL see a
     * non-null status.
     */
    public String getImportStatus() {
        return vehicle != null ? vehicle.getImportStatus() : "not_imported";
    }
    public String getLocalPath() {
        return localPath;
    }

    public int getLocalImageCount() {
        return localImageCount;
    }

    public int getLocalVideoCount() {
        return localVideoCount;
    }

    private int localImageCount;
    private int localVideoCount;
    private String localPath;

    public int getProcessing() {
        return processing;
    }

    /**
     * Falls back to "DEFAULT_PROFILE_ID" when the vehicle is null rather than returning null.
     */
    public String getProfileId() {
        return vehicle != null ? vehicle.getProfileId() : "DEFAULT_PROFILE_ID";
    }
    public int getUploading() {
        return uploading;
    }

    /**
     * Uses only the first related file. It returns null when files is null or empty; for example,
     * with three files it returns the first file's url.
     */
    public String getUrl() {
        return files != null && !files.isEmpty() ? files.get(0).getUrl() : null;
    }
    public VehicleEntity getVehicle() {
        return vehicle;
    }
    public String getVehicleId() {
        return vehicle != null ? vehicle.getId() : null;
    }
    /**
     * An empty string stands in when no vehicle is embedded, whereas getVehicleId returns null in
     * the same case.
     */
    public String getVin() {
        return vehicle != null ? vehicle.getVin() : "";
    }
    @Ignore
    public boolean selectionVisible = false;
    @Ignore
    public boolean selected = false;

    @Ignore
    private boolean expanded = false;
    public boolean isExpanded() {

        return expanded;
    }
    public boolean isSelected() {
        return selected;
    }

    public boolean isSelectionVisible() {
        return selectionVisible;
    }

    /**
     * True only for a status of "pending" or "processing" in any letter case. For example
     * "PENDING" gives true, "done" gives false, and a null status gives false because
     * equalsIgnoreCase returns false for null.
     */
    public boolean isVehicleProcessing() {
        return vehicle != null && ("pending".equalsIgnoreCase(vehicle.getStatus()) || "processing".equalsIgnoreCase(vehicle.getStatus()));
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
    public void setFailedProcessingCount(int failedProcessingCount) {
        this.failedProcessingCount = failedProcessingCount;
    }

    public void setFiles(List<FileEntity> files) {
        this.files = files;
    }
    public void setLocalImageCount(int localImageCount) {
        this.localImageCount = localImageCount;
    }
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
    public void setLocalVideoCount(int localVideoCount) {
        this.localVideoCount = localVideoCount;
    }

    public void setProcessing(int processing) {
        this.processing = processing;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectionVisible(boolean selectionVisible) {
        this.selectionVisible = selectionVisible;
    }
    public void setUploading(int uploading) {
        this.uploading = uploading;
    }
    public void setVehicle(VehicleEntity vehicle) {
        this.vehicle = vehicle;
    }
}
