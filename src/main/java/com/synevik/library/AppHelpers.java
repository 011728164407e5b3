package com.synevik.library;

import android.text.InputFilter;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Small text helpers: the List-to-String packing of the database columns, time texts, the
 * missing-file check and input filters.
 */
public final class AppHelpers {

    private AppHelpers() {
    }

    /**
     * Adds the filters after the ones the field already has, so a length limit set in the layout
     * stays in force.
     */
    public static void addInputFilters(EditText editText, InputFilter[] filters) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList before the new filters
        // are added.
        List<InputFilter> all = new ArrayList<>(Arrays.asList(editText.getFilters()));
        all.addAll(Arrays.asList(filters));
        editText.setFilters(all.toArray(new InputFilter[0]));
    }

    /**
     * True when there is no file to show: the path is null or empty, or no file exists there.
     */
    public static boolean isFileMissing(String path) {
        return path == null || path.isEmpty() || !new File(path).exists();
    }

    /**
     * Milliseconds as "mm:ss", e.g. 83000 gives "01:23". An unknown (negative) time reads 00:00.
     */
    public static String formatDuration(long millis) {
        // Only whole seconds count, so 1999 ms reads 00:01. Minutes are not capped at 59:
        // 3,600,000 ms gives "60:00".
        long seconds = Math.max(0, millis) / 1000;
        // Locale.ROOT keeps ASCII digits whatever the device language.
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Unpacks a string written by packList. Null or empty text gives an empty list.
     */
    public static List<String> unpackList(String text) {
        if (text == null || text.isEmpty()) {
            return new ArrayList<>();
        }
        // Gson returns null for the JSON text "null", hence the empty-list fallback below.
        List<String> list = new Gson().fromJson(text, new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * A timestamp for file names, e.g. "20240131_142530".
     */
    public static String fileTimestamp(Date date) {
        // HH is the 24-hour clock, in the device's default time zone.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(date);
    }

    /**
     * Packs a list into one string (a JSON array) that unpackList reads back; null stays null.
     */
    public static String packList(List<String> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    /**
     * Joins the items for display, e.g. [1, 3, 4] gives "1, 3, 4".
     */
    public static String joinForDisplay(List<?> list) {
        // A null list throws; a null item reads "null".
        return list.stream().map(String::valueOf).collect(Collectors.joining(", "));
    }
}
