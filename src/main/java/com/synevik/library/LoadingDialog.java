package com.synevik.library;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Non-cancelable progress dialog that runs one task on a thread of its own once it is shown. The
 * task runs off the main thread and is expected to dismiss the dialog itself.
 */
public class LoadingDialog extends Dialog {

    @Nullable
    private Runnable task;

    public LoadingDialog(@NonNull Context context) {
        this(context, null);
    }

    public LoadingDialog(@NonNull Context context, @Nullable Runnable task) {
        super(context);
        this.task = task;
        // Back presses and outside taps cannot close it; the task or the caller must dismiss it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
    }

    /**
     * Shows the dialog and starts the task.
     */
    public void run(@NonNull Runnable task) {
        this.task = task;
        show();
    }

    /**
     * A task is started once: showing the dialog again does not repeat it.
     */
    @Override
    public void show() {
        super.show();
        Runnable pending = task;
        // Cleared before the thread starts, so a second show() starts nothing unless run() sets a
        // new task.
        task = null;
        if (pending != null) {
            // Each task gets a new thread, so any UI work inside it must be posted back to the
            // main thread.
            new Thread(pending).start();
        }
    }
}
