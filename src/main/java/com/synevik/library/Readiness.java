/*
 * Declares two boolean state queries, isReady and isConnected, for implementers.
 */
package com.synevik.library;

public interface Readiness {
    public boolean isReady();

    public boolean isConnected();
}
