/*
 * Video upload states as strings. getName maps each state to its localised label in upper case and
 * throws for any other text.
 */
package com.obmenix.catchapp.db.def;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringDef;

import com.obmenix.dekraopelapp.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public interface VideoStatus {
    String UPLOADED = "uploaded";
    String UPLOADING = "uploading";
    String DEFAULT = "default";
    String DELETED = "deleted";
    String FAILED_UPLOADING = "failed_uploading";

    @StringDef({UPLOADED, UPLOADING, DEFAULT, DELETED, FAILED_UPLOADING})
    @Retention(RetentionPolicy.SOURCE)
    @interface Status {}

    static String getName(Context context, @Status String status) {
        Resources resources = context.getResources();
        // getResources runs before this check, so a null context throws even when status is null.
        // A null status returns "" here, because the switch would throw NullPointerException on
        // null.
        if (status == null) return "";
        switch (status) {
            case UPLOADED:
                // Locale.ROOT applies locale-neutral case rules to the translated text instead of
                // the rules for the device language.
                return resources.getString(R.string.uploaded).toUpperCase(Locale.ROOT);

            case UPLOADING:
                return resources.getString(R.string.uploading).toUpperCase(Locale.ROOT);

            case DELETED:
                // The DELETED state shows the "deleting" string, not a "deleted" one.
                return resources.getString(R.string.deleting).toUpperCase(Locale.ROOT);

            case FAILED_UPLOADING:
                return resources.getString(R.string.upload_failed).toUpperCase(Locale.ROOT);

            case DEFAULT:
                return resources.getString(R.string.new_item).toUpperCase(Locale.ROOT);

            // An empty status gives an empty label instead of the exception below.
            case "":
                return "";

            default:
                // Unlike the fallbacks in BackgroundType and CropType, an unknown status throws
                // IllegalArgumentException.
                throw new IllegalArgumentException("Status not supported");
        }
    }
}
