package com.synevik.library;

/**
 * A value sent through LiveData that is handled once: observers that come back after a
 * configuration change get null from getContentIfNotHandled.
 */
public class LiveEvent<T> {

    private final T content;
    private boolean handled = false;

    public LiveEvent(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time and null afterwards.
     */
    public synchronized T getContentIfNotHandled() {
        // synchronized makes the check and the flag one step, so two observers can never both get
        // the content.
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    /**
     * Returns the content whether or not it was handled.
     */
    public T peekContent() {
        return content;
    }
}
