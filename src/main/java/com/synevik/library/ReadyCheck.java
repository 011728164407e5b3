/*
 * Single-method contract through which an implementer reports whether it is ready.
 */
package com.synevik.library;

public interface ReadyCheck {

    boolean isReady();

}
