/*
 * Models a vehicle record from the server: owner and request ids, the user, a nested VehicleInfo,
 * image counts, files and a cover image, all filled by Gson from the keys shown. A static DiffUtil
 * callback lets list adapters match rows by id. getDecodeInfo reaches into VehicleInfo for the
 * first decoded VIN entry.
 */
package com.obmenix.catchapp.network.model.vehicle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.room.Ignore;

import com.obmenix.catchapp.network.model.BaseModel;
import com.obmenix.catchapp.network.model.ImageModel;
import com.obmenix.catchapp.network.model.user.User;
import com.obmenix.catchapp.network.model.vehicle.vin.DecodeInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Vehicle extends BaseModel {

    @Ignore
    public static DiffUtil.ItemCallback<Vehicle> DIF_UTIL = new DiffUtil.ItemCallback<Vehicle>() {
        @Override
        public boolean areItemsTheSame(@NonNull Vehicle oldItem, @NonNull Vehicle newItem) {
            // Rows count as the same item when their ids from BaseModel are equal by equals, so
            // the old item's id must not be null.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Vehicle oldItem, @NonNull Vehicle newItem) {
            // Compares references, so contents count as unchanged only when the adapter receives
            // the very same object. A new instance with identical fields is treated as changed,
            // and its row rebinds.
            return oldItem == newItem;
        }
    };

    @SerializedName("catcherId")
    private String catcherId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("vehicleId")
    private String vehicleId;

    @SerializedName("requestId")
    private String requestId;

    @SerializedName("user")
    private User user;

    @SerializedName("vehicleInfo")
    private VehicleInfo vehicleInfo;

    @SerializedName("imageCount")
    private ImageCount imageCount;


    @SerializedName("files")
    private List<ImageModel> files;

    @SerializedName("coverImage")
    private CoverImage coverImage;

    public String getCatcherId() {
        return catcherId;
    }

    public CoverImage getCoverImage() {
        return coverImage;
    }

    public DecodeInfo getDecodeInfo() {
        // Returns element 0 only when vehicleInfo, its vinInformation list and at least one entry
        // all exist. A missing VehicleInfo, a null list or an empty list each give null, so
        // callers must check the result.
        if (vehicleInfo != null && vehicleInfo.getVinInformation() != null && !vehicleInfo.getVinInformation().isEmpty()) {
            return vehicleInfo.getVinInformation().get(0);
        }
        return null;
    }

    public ImageCount getImageCount() {
        return imageCount;
    }

    public String getRequestId() {
        return requestId;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public VehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }

    public void setCatcherId(String catcherId) {
        this.catcherId = catcherId;
    }

    public void setCoverImage(CoverImage coverImage) {
        this.coverImage = coverImage;
    }

    public void setImageCount(ImageCount imageCount) {
        this.imageCount = imageCount;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleInfo(VehicleInfo vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    @Override
    public String toString() {
        // Labels the output VehicleDetails and leaves out the files list.
        return "VehicleDetails{" +
                "catcherId='" + catcherId + '\'' +
                ", userId='" + userId + '\'' +
                ", vehicleId='" + vehicleId + '\'' +
                ", requestId='" + requestId + '\'' +
                ", user=" + user +
                ", vehicleInfo=" + vehicleInfo +
                ", imageCount=" + imageCount +
                ", coverImage=" + coverImage +
                '}';
    }

}
