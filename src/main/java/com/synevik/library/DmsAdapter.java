/*
 * Shows connected and available DMS entries in one list and forwards each row's buttons and switch
 * to a DmsListener. submitList replaces the whole contents and redraws every row; the class of
 * each item decides its row layout and which Holder.bind runs. Items that are not DmsEntity are
 * cast to AvailableDmsEntity, so a list must hold only those two types.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.obmenix.catchapp.db.entity.AvailableDmsEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.DmsSettings;
import com.obmenix.dekraopelapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of either DMS page: connected DMS (DmsEntity) with their auto-upload switch, location
 * and disconnect button, or available DMS (AvailableDmsEntity) with a connect button.
 */
public class DmsAdapter extends RecyclerView.Adapter<DmsAdapter.Holder> {
    private final DmsListener listener;
    /**
     * Typed as Object because one list mixes both entity classes; it is the adapter's own list,
     * refilled by each submitList.
     */
    private final List<Object> items = new ArrayList<>();

    /** The connected page's adapter; its rows have no pictures to load. */
    public DmsAdapter(RequestManager requestManager, DmsListener listener) {
        this(listener);
    }

    public DmsAdapter(DmsListener listener) {
        this.listener = listener;
    }

    public void submitList(List<?> list) {
        // A null list empties the adapter rather than keeping the old rows.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so onCreateViewHolder inflates it
        // directly with no lookup.
        return items.get(position) instanceof DmsEntity ? R.layout.row_connected_dms : R.layout.row_available_dms;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        if (item instanceof DmsEntity) {
            holder.bind((DmsEntity) item, listener);
        } else {
            holder.bind((AvailableDmsEntity) item, listener);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Both row layouts must contain tvName, since the holder finds it before it is known which
         * bind will run.
         */
        private final TextView name;

        Holder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.tvName);
        }

        void bind(DmsEntity dms, DmsListener listener) {
            name.setText(dms.getName());
            SwitchCompat autoUpload = itemView.findViewById(R.id.swAutoUpload);
            // The old listener is removed before setChecked so restoring a recycled row's state
            // does not report a change for the entity it showed before.
            autoUpload.setOnCheckedChangeListener(null);
            autoUpload.setChecked(dms.isAutoUpload());
            autoUpload.setOnCheckedChangeListener((button, checked) -> {
                dms.setAutoUpload(checked);
                listener.onAutoUploadChanged(dms);
            });
            // The location row shows only when the entity's supports list includes "locations"; a
            // null list hides it.
            boolean locations = dms.getSupports() != null && dms.getSupports().contains("locations");
            itemView.findViewById(R.id.llLocation).setVisibility(locations ? View.VISIBLE : View.GONE);
            // Settings are stored as JSON text and parsed on every bind; missing settings or a
            // location id of 0 count as no location chosen, so the no_location string is shown.
            DmsSettings settings = dms.getSettings() == null ? null : new Gson().fromJson(dms.getSettings(), DmsSettings.class);
            TextView location = itemView.findViewById(R.id.tvLocation);
            if (settings == null || settings.getLocationId() == 0) {
                location.setText(R.string.no_location);
            } else {
                location.setText(settings.getLocationName());
            }
            itemView.findViewById(R.id.mbLocation).setOnClickListener(v -> listener.onSelectLocation(dms));
            itemView.findViewById(R.id.mbDisconnect).setOnClickListener(v -> listener.onDisconnect(dms));
        }

        void bind(AvailableDmsEntity dms, DmsListener listener) {
            name.setText(dms.getName());
            ((TextView) itemView.findViewById(R.id.tvDescription)).setText(dms.getDescription());
            itemView.findViewById(R.id.mbConnect).setOnClickListener(v -> listener.onDmsSelected(dms));
        }
    }
}
