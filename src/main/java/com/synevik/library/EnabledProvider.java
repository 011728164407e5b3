/*
 * Declares a single boolean query, isEnabled, for implementors to answer.
 */
package com.synevik.library;

public interface EnabledProvider {
    boolean isEnabled();
}
