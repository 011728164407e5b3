/*
 * RecyclerView adapter that shows a list of Vehicle rows, each with a VIN, a creation time and an
 * image loaded through Glide. onCreateViewHolder inflates row_vehicle_dialog through
 * VehicleViewHolder.create. onBindViewHolder hands the row's Vehicle and the adapter's shared
 * RequestManager, date format and image directory to bind. A click on a row passes that Vehicle
 * and its position to the listener. The image comes from the first file in the vehicle's cleared
 * folder under the image directory when there is one, and otherwise from the path of the cover
 * image's preview file.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.network.model.vehicle.CoverImage;
import com.obmenix.catchapp.network.model.vehicle.Vehicle;
import com.obmenix.catchapp.network.model.vehicle.VehicleInfo;
import com.obmenix.dekraopelapp.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder> {

    private RequestManager requestManager;
    private final File imageDirectory;
    private final List<Vehicle> vehicles;
    /**
     * Shared by every row: day.month.year with a dot after the year, then hour:minute, in the
     * device's default locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy. HH:mm", Locale.getDefault());
    private OnItemClickListener<Vehicle> listener;

    public VehicleAdapter(RequestManager requestManager, File imageDirectory, List<Vehicle> vehicles, OnItemClickListener<Vehicle> listener) {
        this.requestManager = requestManager;
        this.imageDirectory = imageDirectory;
        this.vehicles = vehicles;
        this.listener = listener;
    }

    static class VehicleViewHolder extends RecyclerView.ViewHolder {
        private TextView vinView;
        private TextView createdDateView;
        private ImageView imageView;

        public VehicleViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivVehicle);
            vinView = itemView.findViewById(R.id.tvVin);
            createdDateView = itemView.findViewById(R.id.tvCreatedDate);
        }

        static VehicleViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_vehicle_dialog, parent, false);

            return new VehicleViewHolder(view);
        }

        void bind(RequestManager requestManager, Vehicle vehicle, SimpleDateFormat dateFormat, File imageDirectory) {
            VehicleInfo vehicleInfo = vehicle.getVehicleInfo();

            if (vehicleInfo != null) {
                // A null VIN shows the literal text Unknown vin rather than an empty field.
                vinView.setText(vehicleInfo.getVin() != null ? vehicleInfo.getVin() : "Unknown vin");
                createdDateView.setText(dateFormat.format(vehicleInfo.getCreatedAt()));
            }

            File clearedImage = findClearedImage(vehicle, imageDirectory);
            String imagePath;
            if (clearedImage != null) {
                imagePath = clearedImage.getAbsolutePath();
            } else {
                CoverImage coverImage = vehicle.getCoverImage();
                // With no cover image or preview file the path is empty; placeholder and error are
                // both ic_no_image, so the row then shows that drawable.
                imagePath = coverImage != null && coverImage.getPreviewFile() != null
                        ? coverImage.getPreviewFile().getPath()
                        : "";
            }

            // Without a RequestManager the texts are still set, but no image load starts and the
            // ImageView keeps its current content.
            if (requestManager == null) {
                return;
            }

            requestManager.load(imagePath)
                    .placeholder(R.drawable.ic_no_image)
                    .error(R.drawable.ic_no_image)
                    .into(imageView);
        }

        private File findClearedImage(Vehicle vehicle, File imageDirectory) {
            VehicleInfo vehicleInfo = vehicle.getVehicleInfo();

            if (vehicleInfo == null) {
                return null;
            }

            // Builds imageDirectory/<vehicle id>/cleared; for example, id 42 under /data/img gives
            // /data/img/42/cleared.
            File clearDir = new File(imageDirectory, vehicleInfo.getId() + File.separator + "cleared/");

            if (!clearDir.exists()) {
                return null;
            }

            File[] files = clearDir.listFiles();

            // listFiles returns null when the path is not a directory or cannot be read, and an
            // empty array when the folder is empty.
            if (files == null || files.length == 0) {
                return null;
            }

            // listFiles guarantees no order, so when the folder holds several files the one chosen
            // here is not fixed.
            return files[0];
        }
    }

    private void onItemClick(int position, View view) {
        if (listener != null) {
            // The third listener argument is always null, and the clicked view is not passed on.
            listener.onItemClick(vehicles.get(position), position, null);
        }
    }

    @Override
    public int getItemCount() {
        return vehicles != null ? vehicles.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        // Skips binding when the list is null or the position lies past its end.
        if (vehicles == null || vehicles.size() <= position) {
            return;
        }

        holder.bind(requestManager, vehicles.get(position), dateFormat, imageDirectory);

        // The lambda captures the position given at bind time, and that is the position a later
        // click reports.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return VehicleViewHolder.create(parent);
    }
}
