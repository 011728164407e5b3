package com.synevik.library;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * The builder the app's list dialogs start from: an AlertDialog in the app's theme.
 */
public class BaseDialogBuilder extends AlertDialog.Builder {
    public BaseDialogBuilder(@NonNull Context context) {
        // The dialog's theme comes from the context passed in.
        super(context);
    }
}
