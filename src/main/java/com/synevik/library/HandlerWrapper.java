/*
 * Deprecated handler abstraction: callers obtain Task objects for a message code, optionally with
 * two int arguments and an object, and then post them, post runnables, or send, check and remove
 * messages by code on the wrapper's looper.
 */
package com.synevik.library;

import android.os.Looper;

import androidx.annotation.Nullable;

@Deprecated
public interface HandlerWrapper {

    interface Task {
        void run();
    }

    Looper getLooper();

    boolean hasMessages(int i);

    Task obtainMessage(int i);

    Task obtainMessage(int i, int i2, int i3);

    Task obtainMessage(int i, int i2, int i3, @Nullable Object obj);

    Task obtainMessage(int i, @Nullable Object obj);

    boolean post(Runnable runnable);

    boolean postTask(Task task);

    void removeCallbacksAndMessages(@Nullable Object obj);

    void removeMessages(int i);

    boolean sendEmptyMessage(int i);

    boolean sendEmptyMessageDelayed(int i, long time);
}
