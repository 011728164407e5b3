package com.synevik.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obmenix.dekraopelapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system share chooser for a vehicle's images.
 */
public class ShareIntentHelper {

    /**
     * Shares the content URIs as JPEG images with the VIN as subject and text. The receiver gets
     * read access to the URIs. NEW_TASK lets this run from a non-Activity context.
     */
    public static void share(Context context, List<Uri> uris, String vin) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/jpeg");
        // putParcelableArrayListExtra takes an ArrayList, so the list is copied into one.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uris));
        intent.putExtra(Intent.EXTRA_SUBJECT, vin);
        intent.putExtra(Intent.EXTRA_TEXT, vin);
        // Without this grant the receiving app could not open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share_images));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
