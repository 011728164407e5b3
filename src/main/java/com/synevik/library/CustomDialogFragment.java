/*
 * Platform DialogFragment that shows a dialog supplied through newInstance and forwards cancel
 * events to an optional listener. newInstance clears the dialog's own cancel and dismiss listeners
 * before storing it. onCreateDialog returns that dialog. When no dialog was supplied, for example
 * when the fragment was built with the no-arg constructor, it turns off dialog display and returns
 * a cached empty AlertDialog built from the activity.
 */
package com.synevik.library;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;

public class CustomDialogFragment extends DialogFragment {

    private Dialog dialog;

    private DialogInterface.OnCancelListener cancelListener;

    @Nullable
    private Dialog fallbackDialog;

    public CustomDialogFragment() {
    }

    @NonNull
    public static CustomDialogFragment newInstance(
            @NonNull Dialog dialog, @Nullable DialogInterface.OnCancelListener listener) {
        CustomDialogFragment dialogFragment = new CustomDialogFragment();
        Dialog dialog1 = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Listeners already set on the dialog are removed so that they don't fire alongside the
        // fragment's own cancel handling.
        dialog1.setOnCancelListener(null);
        dialog1.setOnDismissListener(null);
        dialogFragment.dialog = dialog1;
        if (listener != null) {
            dialogFragment.cancelListener = listener;
        }
        return dialogFragment;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialog);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog loadingDialog;
        if (this.dialog == null) {
            // With showsDialog false, the fragment won't display the dialog it returns, so the
            // fallback only satisfies the non-null return.
            this.setShowsDialog(false);
            // The fallback is built once and reused on later calls; checkNotNull throws if the
            // fragment has no activity at that point.
            if (this.fallbackDialog == null) {
                this.fallbackDialog =
                        new AlertDialog.Builder(
                                Preconditions.checkNotNull(this.getActivity())).create();
            }
            loadingDialog = this.fallbackDialog;
        } else {
            loadingDialog = this.dialog;
        }
        return loadingDialog;
    }


    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
