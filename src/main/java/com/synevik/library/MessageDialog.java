/*
 * Builds an alert dialog whose title, message and button labels come either as string resources or
 * as text. The resource-id constructors resolve their ids through the context. They hand on to the
 * two constructors that fill the builder, and callers still create and show the dialog. The
 * ok-only form gives its single button no action, so pressing it just closes the dialog. The
 * listener forms run the listener from the positive button alone.
 */
package com.synevik.library;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.obmenix.dekraopelapp.R;

/**
 * Message or confirmation dialog. With an ok label only it informs and closes. With a listener it
 * asks: the positive button calls the listener, the negative one only closes. Without button labels
 * a confirmation shows ok and cancel.
 */
public class MessageDialog extends AlertDialog.Builder {

    /**
     * Called when the positive button is pressed; the negative button never calls it.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    public MessageDialog(@NonNull Context context, @StringRes int title, @StringRes int message,
                         @StringRes int ok) {
        this(context, title, context.getString(message), ok);
    }

    public MessageDialog(@NonNull Context context, @StringRes int title, String message,
                         @StringRes int ok) {
        super(context);
        setTitle(title);
        setMessage(message);
        // With no click listener, pressing ok only closes the dialog, since an alert dialog closes
        // on any button press.
        setPositiveButton(ok, null);
    }

    public MessageDialog(@NonNull Context context, @StringRes int title, @StringRes int message,
                         @Nullable ConfirmListener listener) {
        // Falls back to the app's own ok and cancel labels.
        this(context, title, message, R.string.ok, R.string.cancel, listener);
    }

    public MessageDialog(@NonNull Context context, @StringRes int title, @StringRes int message,
                         @StringRes int ok, @StringRes int cancel, @Nullable ConfirmListener listener) {
        this(context, context.getString(title), context.getString(message), context.getString(ok),
                context.getString(cancel), listener);
    }

    public MessageDialog(@NonNull Context context, String title, String message,
                         @Nullable ConfirmListener listener) {
        this(context, title, message, context.getString(R.string.ok),
                context.getString(R.string.cancel), listener);
    }

    public MessageDialog(@NonNull Context context, String title, String message, String ok,
                         String cancel, @Nullable ConfirmListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        // The listener may be null, and then the positive button only closes the dialog, like the
        // negative one.
        setPositiveButton(ok, (dialog, which) -> {
            if (listener != null) listener.onConfirm();
        });
        setNegativeButton(cancel, null);
    }
}
