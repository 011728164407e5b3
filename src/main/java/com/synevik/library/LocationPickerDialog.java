package com.synevik.library;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A list of names under a title; tapping one closes the picker and reports it with its position.
 */
public class LocationPickerDialog extends AlertDialog.Builder {

    public interface Listener {
        void onPicked(String name, int position);
    }

    public LocationPickerDialog(@NonNull Context context, @StringRes int title, @NonNull List<String> names, @NonNull Listener listener) {
        super(context);
        setTitle(title);
        // AlertDialog closes on an item tap; the listener gets the name at that position in the
        // list and the position itself.
        setItems(names.toArray(new String[0]), (dialog, which) -> listener.onPicked(names.get(which), which));
    }
}
