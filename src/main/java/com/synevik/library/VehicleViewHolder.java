/*
 * Binds one vehicle row. bind3 picks a lock-overlay message from import, upload, status and
 * processing state in a fixed priority and derives a count of files in transfer. That count gates
 * selection: rows with work in progress cannot be checked, long-pressed into selection or shown
 * with a delete box. The selection HashMap belongs to the caller and is changed here through the
 * checkbox listener (VehicleSwitchListener reaches updateSelection via handleCheckChange) and
 * through long clicks. Button clicks go to ToggleCallback with the current adapter position, and
 * the features panel's expanded state is written back to the VehicleWithFile model.
 */
package com.synevik.library;

import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.model.Feature;
import com.obmenix.catchapp.db.relation.VehicleWithFile;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;

import rs.tafilovic.expandableview.ExpandableView;

public class VehicleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Runtime class name, used as the log tag.
     */
    private final String tag = getClass().getName();

    /**
     * Applied to the features panel header on every bind.
     */
    private final Typeface typeface;

    private final ImageView vehicleImage;
    private final ImageView logoImage;

    private final TextView vinText;
    private final TextView vinPreviewText;
    private final TextView imagesCountText;
    private final TextView cloudImagesCountText;
    private final TextView createdText;
    private final TextView processingMessageText;
    private final TextView uploadedText;
    private final TextView videosCountText;
    private final TextView locationNameText;
    private final ConstraintLayout lockLayout;
    private final MaterialCardView mainCard;
    private final MaterialCheckBox deleteCheckBox;
    private final ImageButton vinDecodeButton;
    private final ImageButton videoGalleryButton;
    private final ImageButton platform360Button;

    private final FrameLayout rootFrame;
    private final LinearLayout locationBanner;
    private final ExpandableView<Feature, FeatureAdapter2.FeatureItemViewHolder> featuresExpandableView;


    VehicleViewHolder(@NonNull View itemView, Typeface typeface) {
        super(itemView);

        this.typeface = typeface;

        vehicleImage = itemView.findViewById(R.id.ivVehicle);
        logoImage = itemView.findViewById(R.id.ivLogo);
        vinText = itemView.findViewById(R.id.tvVin);
        vinPreviewText = itemView.findViewById(R.id.tvVinPreview);
        imagesCountText = itemView.findViewById(R.id.tvCountImages);
        cloudImagesCountText = itemView.findViewById(R.id.tvCountImagesCloud);
        createdText = itemView.findViewById(R.id.tvCreated);
        processingMessageText = itemView.findViewById(R.id.tvProcessingMessage);
        uploadedText = itemView.findViewById(R.id.tvUploaded);
        videosCountText = itemView.findViewById(R.id.tvCountVideos);
        locationNameText = itemView.findViewById(R.id.tvLocationName);
        lockLayout = itemView.findViewById(R.id.clLockLayout);
        mainCard = itemView.findViewById(R.id.clMainRoot);
        deleteCheckBox = itemView.findViewById(R.id.mcbDelete);
        vinDecodeButton = itemView.findViewById(R.id.ibVinDecode);
        videoGalleryButton = itemView.findViewById(R.id.ibVideoGallery);
        platform360Button = itemView.findViewById(R.id.ibPlatform360);
        rootFrame = itemView.findViewById(R.id.flRoot);
        locationBanner = itemView.findViewById(R.id.llLocationBanner);
        featuresExpandableView = itemView.findViewById(R.id.expandableView);
        // Set once at construction, not per bind.
        featuresExpandableView.setColumnCount(10);
    }

    /**
     * Static bridge to the private updateSelection, letting the check-change listener created in
     * bind3 (built with this holder and the bind-time values) apply a toggle.
     */
    public static void handleCheckChange(
            VehicleViewHolder holder,
            int transferredFiles,
            HashMap<String, VehicleEntity> selectionMap,
            VehicleEntity vehicleEntity,
            VehicleListAdapter.ToggleCallback callback,
            CompoundButton buttonView,
            boolean isChecked
    ) {
        holder.updateSelection(transferredFiles, selectionMap, vehicleEntity, callback, buttonView, isChecked);
    }

    public static VehicleViewHolder create(ViewGroup parent, Typeface typeface) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_vehicle, parent, false);
        return new VehicleViewHolder(view, typeface);
    }

    /**
     * Click handlers read getAbsoluteAdapterPosition at click time, not bind time, and do nothing
     * when no callback was supplied.
     */
    private void onVinDecodeClick(VehicleListAdapter.ToggleCallback callback, VehicleEntity vehicle, View view) {
        if (callback != null) {
            callback.onVinDecode(getAbsoluteAdapterPosition(), vehicle);
        }
    }

    private void onVideoGalleryClick(VehicleListAdapter.ToggleCallback callback, VehicleEntity vehicle, View view) {
        if (callback != null) {
            callback.onVideoGallery(getAbsoluteAdapterPosition(), vehicle);
        }
    }

    private void onPlatform360Click(VehicleListAdapter.ToggleCallback callback, VehicleWithFile vehicleWithFile, View view) {
        if (callback != null) {
            callback.onPlatform360(getAbsoluteAdapterPosition(), vehicleWithFile);
        }
    }

    /**
     * Checking adds the vehicle by id only when transferredFiles is 0. With files in transfer the
     * box is forced back off, which fires this listener again with isChecked false and only
     * removes an absent id. Example: with transferredFiles 3, a user check unchecks the box,
     * leaves the map unchanged and sends no callback.
     */
    private void updateSelection(int transferredFiles, HashMap<String, VehicleEntity> selectionMap, VehicleEntity vehicleEntity, VehicleListAdapter.ToggleCallback callback, CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            if(transferredFiles == 0) {
                selectionMap.put(vehicleEntity.getId(), vehicleEntity);
            } else {
                buttonView.setChecked(false);
            }
        } else {
            selectionMap.remove(vehicleEntity.getId());
        }

        // Selection changes are reported only for idle rows, so a refused check stays silent.
        if(callback != null && transferredFiles == 0) {
            callback.onSelectionChanged(selectionMap);
        }

        Logger2.log(tag,"Checked: " + isChecked + " " + vehicleEntity.getId() + " selectionMap.size: " + selectionMap.size());
    }

    /**
     * Returns null only to satisfy the Unit type of the expand-change lambda. Its sole
     * effect is storing the state on the model.
     */
    private static Unit updateExpanded(VehicleWithFile vehicle, Boolean state) {
        vehicle.setExpanded(state);

        return null;
    }

    /**
     * Forwards the tap with the position at click time.
     */
    private void onItemClick(VehicleListAdapter.ToggleCallback callback, VehicleWithFile vehicle, View view) {
        callback.onItemClick(getAbsoluteAdapterPosition(), vehicle);
    }

    /**
     * Only idle rows are added to the selection and reported, and the map change is not sent
     * through onSelectionChanged. Returning true consumes the long press in every case.
     */
    private boolean onItemLongClick(int transferredFiles, HashMap<String, VehicleEntity> selectionMap, VehicleEntity vehicleEntity, VehicleListAdapter.ToggleCallback callback, boolean checked, View view) {
        if(transferredFiles == 0) {
            selectionMap.put(vehicleEntity.getId(), vehicleEntity);
            callback.onItemLongClick(getAbsoluteAdapterPosition(), checked);
        }
        return true;
    }

    /**
     * Must run on every bind because the holder is recycled: each view, listener and background is
     * reset or reassigned for the given vehicle. checked turns on the delete checkbox and the gray
     * image overlay; selectionMap is the caller's shared selection.
     */
    public void bind3(
            RequestManager requestManager,
            UserEntity user,
            VehicleWithFile vehicleWithFile,
            VehicleListAdapter.ToggleCallback callback,
            SimpleDateFormat sdf,
            boolean checked,
            HashMap<String, VehicleEntity> selectionMap
    ) {
        VehicleEntity vehicle = vehicleWithFile.getVehicle();

        // Imported vehicles get a red border, others a transparent one.
        if(vehicle.isImported()) {
            rootFrame.setBackgroundResource(R.drawable.red_round_rectangle);
        } else {
            rootFrame.setBackgroundResource(R.drawable.transparent_round_rectangle);
        }

        // Reset first because the failed-processing branch swaps in an error background that a
        // recycled holder would otherwise keep.
        lockLayout.setBackgroundResource(R.drawable.bg_notification);
        // Stays 0 for the import, failed and idle branches; only the counted branches set it, and
        // any nonzero value locks selection.
        int transferredFiles = 0;

        // First matching state wins: import in progress, then uploads, status pending, status qc,
        // vehicle processing with a count, file processing count and finally failed processing.
        if(Objects.equals(vehicleWithFile.getImportStatus(), "importing") || Objects.equals(vehicleWithFile.getImportStatus(), "pending")) { // first priority
            String processingMessage = itemView.getContext().getString(R.string.importing_images);
            String processingNote = itemView.getContext().getString(R.string.please_wait);

            lockLayout.setVisibility(View.VISIBLE);
            vinPreviewText.setText(vehicle.getVin());
            processingMessageText.setText(String.format("%s\n%s", processingMessage, processingNote));
        } else if(vehicleWithFile.getUploading() > 0) {
            String processingMessage = itemView.getContext().getString(R.string.uploading_images);
            transferredFiles = vehicleWithFile.getUploading();
            String processingNote = itemView.getContext().getString(R.string.please_wait);

            lockLayout.setVisibility(View.VISIBLE);
            vinPreviewText.setText(vehicle.getVin());
            processingMessageText.setText(String.format("%s: %s\n%s", processingMessage, transferredFiles, processingNote));
        } else if("pending".equalsIgnoreCase(vehicle.getStatus())) {
            String processingMessage = itemView.getContext().getString(R.string.pending_images_to_process);
            transferredFiles = vehicle.getCurrentProcessingCount();
            String processingNote = itemView.getContext().getString(R.string.please_wait);

            lockLayout.setVisibility(View.VISIBLE);
            vinPreviewText.setText(vehicle.getVin());
            processingMessageText.setText(String.format("%s: %s\n%s", processingMessage, transferredFiles, processingNote));
        } else if("qc".equalsIgnoreCase(vehicle.getStatus())) {
            String processingMessage = itemView.getContext().getString(R.string.images_is_on_qc);
            transferredFiles = vehicle.getCurrentProcessingCount();
            String processingNote = itemView.getContext().getString(R.string.please_wait);

            lockLayout.setVisibility(View.VISIBLE);
            vinPreviewText.setText(vehicle.getVin());
            processingMessageText.setText(String.format("%s: %s\n%s", processingMessage, transferredFiles, processingNote));
        } else if(vehicleWithFile.isVehicleProcessing() && vehicle.getCurrentProcessingCount() > 0) {
            String processingMessage = itemView.getContext().getString(R.string.processing_images);
            transferredFiles = vehicle.getCurrentProcessingCount();
            String processingNote = itemView.getContext().getString(R.string.please_wait);

            lockLayout.setVisibility(View.VISIBLE);
            vinPreviewText.setText(vehicle.getVin());
            processingMessageText.setText(String.format("%s: %s\n%s", processingMessage, transferredFiles, processingNote));
        } else if(vehicleWithFile.getProcessing() > 0) {
            String processingMessage = itemView.getContext().getString(R.string.processing_images);
            transferredFiles = vehicleWithFile.getProcessing();
            String processingNote = itemView.getContext().getString(R.string.please_wait);

            lockLayout.setVisibility(View.VISIBLE);
            vinPreviewText.setText(vehicle.getVin());
            processingMessageText.setText(String.format("%s: %s\n%s", processingMessage, transferredFiles, processingNote));
        } else if(vehicleWithFile.getFailedProcessingCount() > 0) {
            String processingMessage = itemView.getContext().getString(R.string.open_vehicle_and_take_pictures_again);

            lockLayout.setVisibility(View.VISIBLE);
            lockLayout.setBackgroundResource(R.drawable.error_layer_background);

            vinPreviewText.setText(vehicle.getVin());
            processingMessageText.setText(String.format("%s", processingMessage));
        } else {
            lockLayout.setVisibility(View.GONE);
            lockLayout.setBackgroundResource(0);
            processingMessageText.setText("");
        }


        // A vehicle still in the map shows unchecked while files are in transfer.
        boolean isSelected = selectionMap.containsKey(vehicle.getId()) && transferredFiles == 0;

        // The delete box appears only in selection mode on idle rows.
        deleteCheckBox.setVisibility(checked && transferredFiles == 0 ? View.VISIBLE : View.GONE);

        // With more than two children, only children 1 and 2 follow the geolocation setting;
        // otherwise the whole banner does.
        if(locationBanner.getChildCount() > 2) {
            locationBanner.getChildAt(1).setVisibility(user.isGeoLocationEnabled() ? View.VISIBLE : View.GONE);
            locationBanner.getChildAt(2).setVisibility(user.isGeoLocationEnabled() ? View.VISIBLE : View.GONE);
        } else {
            locationBanner.setVisibility(user.isGeoLocationEnabled() ? View.VISIBLE : View.GONE);
        }

        // Features
        String expandableTitle1 = itemView.getResources().getString(R.string.features_activated) + ": (" + vehicle.getFeaturesList().size() + ")";

        // A new feature adapter is built on each bind from the vehicle's list.
        FeatureAdapter2 featureAdapter1 = new FeatureAdapter2(itemView.getContext(), requestManager, vehicle.getFeaturesList());
        featuresExpandableView.setAdapter(featureAdapter1);

        vinDecodeButton.setOnClickListener(v -> onVinDecodeClick(callback, vehicle, v));
        videoGalleryButton.setOnClickListener(v -> onVideoGalleryClick(callback, vehicle, v));
        platform360Button.setOnClickListener(v -> onPlatform360Click(callback, vehicleWithFile, v));

        // INVISIBLE keeps the button's space in the layout; it shows only when the features
        // include "platform_360" and the vehicle has images.
        platform360Button.setVisibility(vehicle.getFeaturesList().contains("platform_360") && vehicleWithFile.getImagesCount() > 0 ? View.VISIBLE : View.INVISIBLE);

        // Set foreground
        vehicleImage.setForeground(ContextCompat.getDrawable(vehicleImage.getContext(), checked ? R.color.grayTransparent : R.color.transparent));

        // The old listener is removed before restoring the checked state, so the recycled holder's
        // previous listener does not fire and change the selection map or callback for another
        // row.
        deleteCheckBox.setOnCheckedChangeListener(null);
        deleteCheckBox.setChecked(isSelected);

        deleteCheckBox.setOnCheckedChangeListener(new VehicleSwitchListener(this, transferredFiles, selectionMap, vehicle, callback));

        Log.d(tag, "bind() - image path: " + vehicleWithFile.getUrl());

        // The remote URL is preferred over the local path; fallback covers a null model, and
        // clearOnDetach ties the request to the image view's attachment to the window.
        if(requestManager != null) {
            requestManager
                    .load(vehicleWithFile.getUrl() != null ? vehicleWithFile.getUrl() : vehicleWithFile.getLocalPath())
                    .placeholder(R.drawable.ic_no_image)
                    .error(R.drawable.ic_no_image)
                    .fallback(R.drawable.ic_no_image)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(vehicleImage)
                    .clearOnDetach();

            // The logo is loaded only while files are in transfer.
            if(transferredFiles > 0) {
                requestManager
                        .load(R.drawable.ic_logo_new)
                        .into(logoImage);
            }
        }

        // Address present: shown in the location color. Missing or empty: placeholder text in the
        // no-location color. The drawable tint matches the text either way.
        if(vehicle.getAddress() != null && !vehicle.getAddress().isEmpty()) {
            locationNameText.setText(vehicle.getAddress());
            locationNameText.setTextColor(ContextCompat.getColor(locationNameText.getContext(), R.color.location_text_color));
            TextViewCompat.setCompoundDrawableTintList(locationNameText, ContextCompat.getColorStateList(locationNameText.getContext(), R.color.location_text_color));
        } else {
            locationNameText.setText(locationNameText.getResources().getString(R.string.location_not_available));
            locationNameText.setTextColor(ContextCompat.getColor(locationNameText.getContext(), R.color.no_location_text_color));
            TextViewCompat.setCompoundDrawableTintList(locationNameText, ContextCompat.getColorStateList(locationNameText.getContext(), R.color.no_location_text_color));
        }

        vinText.setText(vehicle.getVin());
        imagesCountText.setText(String.valueOf(vehicleWithFile.getLocalImageCount()));
        cloudImagesCountText.setText(String.valueOf(vehicle.getImagesCount()));
        videosCountText.setText(String.valueOf(vehicleWithFile.getLocalVideoCount()));
        // A null creation date shows the literal " null ".
        String createdAt = vehicle.getCreatedAt() != null ? sdf.format(vehicle.getCreatedAt()) : " null ";
        createdText.setText(createdAt);
        uploadedText.setVisibility(vehicle.isUploaded() ? View.VISIBLE : View.INVISIBLE);
        // The expansion listener is cleared before setExpanded so restoring the stored state does
        // not write back into any model, then reattached for this vehicle.
        featuresExpandableView.setOnExpandChanged(null);
        featuresExpandableView.setHeaderTitle(expandableTitle1);
        featuresExpandableView.setHeaderTypeface(typeface);
        featuresExpandableView.setExpanded(vehicleWithFile.isExpanded());
        featuresExpandableView.setOnExpandChanged(isExpand -> VehicleViewHolder.updateExpanded(vehicleWithFile, isExpand));

        itemView.setOnClickListener(v -> onItemClick(callback, vehicleWithFile, v));
        // Copy needed because the lambda can only capture an effectively final value, and
        // transferredFiles is reassigned above.
        int finalTransferredFiles = transferredFiles;
        itemView.setOnLongClickListener(v -> onItemLongClick(finalTransferredFiles, selectionMap, vehicle, callback, checked, v));
    }

}
