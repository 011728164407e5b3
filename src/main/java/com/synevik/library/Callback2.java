package com.synevik.library;

/**
 * Receives the result of work that ran in the background.
 */
public interface Callback2<T> {
    /**
     * The outcome arrives wrapped in a Resource2 rather than as a bare T.
     */
    void onResult(Resource2<T> result);
}
