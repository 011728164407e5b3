package com.synevik.library;

/**
 * Every callback is empty; subclasses override only what they need.
 */
class NoOpLifecycleListener implements LifecycleListener {
    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }
}
