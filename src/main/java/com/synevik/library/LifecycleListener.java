/*
 * Callback interface whose implementers get start, stop and destroy notifications without
 * arguments.
 */
package com.synevik.library;

public interface LifecycleListener {
    void onDestroy();

    void onStart();

    void onStop();
}
