package com.synevik.library;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.relation.VehicleWithFile;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * The vehicle list's cards, page by page. A long press shows the checks (selection mode); the
 * checked vehicles are kept by id, and each loaded row is marked selected or not to match.
 */
public class VehicleListAdapter extends PagedListAdapter<VehicleWithFile, VehicleViewHolder> {

    /** What the list's rows report. */
    public interface ToggleCallback {
        void onPlatform360(int position, VehicleWithFile vehicleWithFile);

        void onVinDecode(int position, VehicleEntity vehicle);

        void onVideoGallery(int position, VehicleEntity vehicle);

        boolean onItemLongClick(int position, boolean checksVisible);

        void onSelectionChanged(HashMap<String, VehicleEntity> selected);

        void onChecksVisibilityChanged(boolean checksVisible);

        void onItemClick(int position, VehicleWithFile vehicleWithFile);
    }

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy. HH:mm", Locale.getDefault());
    private final HashMap<String, VehicleEntity> checkedItems = new HashMap<>();
    private final Typeface typeface;
    private RequestManager requestManager;
    private ToggleCallback callback;
    private UserEntity user;
    private boolean checksVisible;
    /** The list last handed in: the view model's, which the shown list becomes once its diff ends. */
    private PagedList<VehicleWithFile> submitted;

    public VehicleListAdapter(RequestManager requestManager, Typeface typeface, ToggleCallback callback) {
        super(VehicleWithFile.DIF_UTIL);
        this.requestManager = requestManager;
        this.typeface = typeface;
        this.callback = callback;
    }

    /** Rows wait for the user (it decides the location banner). */
    public void setUser(UserEntity user) {
        this.user = user;
        notifyDataSetChanged();
    }

    public HashMap<String, VehicleEntity> getCheckedItems() {
        return checkedItems;
    }

    public boolean isChecksVisible() {
        return checksVisible;
    }

    /**
     * Shows or hides the checks; hiding them clears the selection. The screen's actions end here
     * from their worker threads too: the change is then made on the main thread.
     */
    public void setChecksVisible(boolean visible) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> setChecksVisible(visible));
            return;
        }
        if (!visible) {
            checkedItems.clear();
        }
        checksVisible = visible;
        markSelection(submitted);
        notifyDataSetChanged();
        if (callback != null) {
            callback.onChecksVisibilityChanged(visible);
        }
    }

    /** Lets go of the image loader and the screen's callback when the screen's view goes. */
    public void release() {
        requestManager = null;
        callback = null;
    }

    @Override
    public void submitList(PagedList<VehicleWithFile> pagedList) {
        submitted = pagedList;
        markSelection(pagedList);
        super.submitList(pagedList);
    }

    private void markSelection(PagedList<VehicleWithFile> list) {
        if (list == null) {
            return;
        }
        for (VehicleWithFile vehicle : list.snapshot()) {
            if (vehicle != null) {
                vehicle.setSelectionVisible(checksVisible);
                vehicle.setSelected(checkedItems.containsKey(vehicle.getVehicleId()));
            }
        }
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return VehicleViewHolder.create(parent, typeface);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        VehicleWithFile vehicle = getItem(position);
        if (vehicle != null && user != null) {
            holder.bind3(requestManager, user, vehicle, rows, dateFormat, checksVisible, checkedItems);
        }
    }

    /** Passes the rows' reports on, after marking the rows when the selection changed. */
    private final ToggleCallback rows = new ToggleCallback() {
        @Override
        public void onPlatform360(int position, VehicleWithFile vehicleWithFile) {
            if (callback != null) {
                callback.onPlatform360(position, vehicleWithFile);
            }
        }

        @Override
        public void onVinDecode(int position, VehicleEntity vehicle) {
            if (callback != null) {
                callback.onVinDecode(position, vehicle);
            }
        }

        @Override
        public void onVideoGallery(int position, VehicleEntity vehicle) {
            if (callback != null) {
                callback.onVideoGallery(position, vehicle);
            }
        }

        @Override
        public boolean onItemLongClick(int position, boolean checksVisible) {
            markSelection(submitted);
            return callback != null && callback.onItemLongClick(position, checksVisible);
        }

        @Override
        public void onSelectionChanged(HashMap<String, VehicleEntity> selected) {
            markSelection(submitted);
            if (callback != null) {
                callback.onSelectionChanged(selected);
            }
        }

        @Override
        public void onChecksVisibilityChanged(boolean checksVisible) {
            if (callback != null) {
                callback.onChecksVisibilityChanged(checksVisible);
            }
        }

        @Override
        public void onItemClick(int position, VehicleWithFile vehicleWithFile) {
            if (callback != null) {
                callback.onItemClick(position, vehicleWithFile);
            }
        }
    };
}
