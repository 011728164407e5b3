/*
 * Builds an AlertDialog whose body is a tappable list of strings, loaded from a string-array
 * resource or passed in directly. Callers still call show or create on this builder.
 */
package com.synevik.library;

import android.content.Context;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import java.util.List;

/**
 * A list of choices under a title; tapping one closes the dialog and reports it with its index.
 */
public class SingleChoiceDialog extends AlertDialog.Builder {

    public interface Listener {
        void onSelected(String item, int which);
    }

    public SingleChoiceDialog(@NonNull Context context, @StringRes int title, @ArrayRes int items, @NonNull Listener listener) {
        this(context, title, Arrays.asList(context.getResources().getStringArray(items)), listener);
    }

    public SingleChoiceDialog(@NonNull Context context, @StringRes int title, @NonNull List<String> items, @NonNull Listener listener) {
        super(context);
        setTitle(title);
        // The click index selects from the same list the array was made from, so the reported item
        // and its position always match.
        setItems(items.toArray(new String[0]), (dialog, which) -> listener.onSelected(items.get(which), which));
    }
}
