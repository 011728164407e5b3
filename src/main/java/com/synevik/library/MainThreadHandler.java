/*
 * A Handler that runs on the given looper and keeps the process's main looper in a field.
 */
package com.synevik.library;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler {

    private final Looper mainLooper;

    public MainThreadHandler(Looper mainLooper) {
        super(mainLooper);
        this.mainLooper = Looper.getMainLooper();
    }

}
