package com.synevik.library;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/** A lifecycle listener that manages and propagates lifecycle events to multiple listeners. */
public final class LifecycleListenerManager implements LifecycleListener {
  /**
   * Weak keys mean an observer with no other strong reference can drop out without removeObserver.
   * Adding an equal observer twice keeps only one entry. The set is not synchronized.
   */
  private final Set<Target<?>> observers =
      Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

  /** Forwards onStop to every registered observer. */
  @Override
  public void onStop() {
    // Iterates over the result of copyOf, not the live weak set, so observers can add or remove
    // during the callback.
    for (Target<?> observer : Util.getSnapshot(observers)) {
      observer.onStop();
    }
  }

  /** Forwards onDestroy to every registered observer. */
  @Override
  public void onDestroy() {
    for (Target<?> observer : Util.getSnapshot(observers)) {
      observer.onDestroy();
    }
  }

  /**
   * Later lifecycle events reach only observers added after this call.
   */
  public void clearObservers() {
    observers.clear();
  }

  /** Returns a copy of all registered lifecycle listeners. */
  @NonNull
  public List<Target<?>> getObservers() {
    return Util.getSnapshot(observers);
  }

  /** Adds a new lifecycle listener which will be managed and notified by this instance. */
  public void addObserver(@NonNull Target<?> observer) {
    observers.add(observer);
  }

  /**
   * Removes the given target from the set of listeners managed by this instance.
   *
   * @param observer the target to remove.
   */
  public void removeObserver(@NonNull Target<?> observer) {
    observers.remove(observer);
  }

  @Override
  public void onStart() {
    for (Target<?> observer : Util.getSnapshot(observers)) {
      observer.onStart();
    }
  }
}
