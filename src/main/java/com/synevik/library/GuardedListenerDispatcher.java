/*
 * Passes each task result to a listener by posting a runnable on the given executor, but only
 * while a listener is held. The listener is guarded by a private lock, and package-level static
 * accessors expose both the listener and that lock to other code.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * A {@link TaskCallback} implementation that delegates to a {@link TaskListener2}
 */
final class GuardedListenerDispatcher implements TaskCallback {

  private final Object mLock = new Object();
  private final Executor mExecutor;

  @GuardedBy("mLock")
  @Nullable
  private TaskListener2 mListener;

  public GuardedListenerDispatcher(
      @NonNull Executor executor, @NonNull TaskListener2 listener) {
    mExecutor = executor;
    mListener = listener;
  }

  static TaskListener2 getListener(GuardedListenerDispatcher dispatcher) {
    return dispatcher.mListener;
  }

  static Object getLock(GuardedListenerDispatcher dispatcher) {
    return dispatcher.mLock;
  }

  @Override
  public final void onResult(@NonNull Task2 task) {
    synchronized (mLock) {
      // A null listener drops the result. Only the check is locked; the post happens outside the
      // lock, so the listener can change before the runnable runs.
      if (mListener == null) {
        return;
      }
    }
    mExecutor.execute(new ListenerRunnable(this, task));
  }
}
