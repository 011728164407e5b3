/*
 * Turns a DecodeInfo into name/value string pairs once, when setDecodeInfo is called, and serves
 * them to RecyclerView. Binding only copies the stored pair at the position into the row's two
 * text views.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.catchapp.network.model.vehicle.vin.DecodeInfo;
import com.obmenix.dekraopelapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The decoded fields of a VIN, one row each (name and value); fields the decoding left empty are
 * not shown.
 */
public class DecodeResultAdapter extends RecyclerView.Adapter<DecodeResultAdapter.Row> {
    /**
     * Each entry holds two strings: the resolved field name at index 0 and the value at index 1.
     */
    private final List<String[]> rows = new ArrayList<>();

    public void setDecodeInfo(DecodeInfo info) {
        // Clearing first means each call replaces the rows. Row order follows the add calls below.
        rows.clear();
        add(R.string.vin, info.getVin());
        add(R.string.manufacturer, info.getManufacturer());
        add(R.string.make, info.getMake());
        add(R.string.model, info.getModel());
        // A model year of 0 becomes null so the add check drops it; 2019 shows as "2019".
        add(R.string.model_year, info.getModelYear() == 0 ? null : String.valueOf(info.getModelYear()));
        add(R.string.plant_country, info.getPlantCountry());
        add(R.string.product_type, info.getProductType());
        add(R.string.series, info.getSeries());
        add(R.string.fuel_type, info.getPrimaryFuelType());
        add(R.string.check_digit, info.getCheckDigit());
        add(R.string.sequential_number, info.getSequentialNumber());
        notifyDataSetChanged();
    }

    private void add(int name, String value) {
        if (value != null && !value.isEmpty()) {
            // The name is resolved now through ServiceLocator's resources, so it stays in the
            // language current at this call.
            rows.add(new String[]{ServiceLocator.getInstance().getResources().getString(name), value});
        }
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decode_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row holder, int position) {
        holder.name.setText(rows.get(position)[0]);
        holder.value.setText(rows.get(position)[1]);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        /**
         * Looks up both text views once per holder so binding does not search the layout.
         */
        Row(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.tvName);
            value = view.findViewById(R.id.tvValue);
        }
    }
}
