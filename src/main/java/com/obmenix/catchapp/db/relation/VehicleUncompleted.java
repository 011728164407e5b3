/*
 * Holds a per-vehicle row of vehicle id, VIN, local path, an int count named missing and a
 * required flag. Room fills it from query result columns matched by name.
 */
package com.obmenix.catchapp.db.relation;

import androidx.room.ColumnInfo;

public class VehicleUncompleted {
   private String vehicleId;
   private String vin;
   private String localPath;
   private int missing;

   /**
    * The result column is named isRequired while the field is required. The annotation tells Room
    * which column to read; without it Room would look for a column named required.
    */
   @ColumnInfo(name = "isRequired")
   private boolean required;

    public String getLocalPath() {
        return localPath;
    }

    public int getMissing() {
        return missing;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVin() {
        return vin;
    }

    public boolean isRequired() {
        return required;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMissing(int missing) {
        this.missing = missing;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
