package com.synevik.library;

/**
 * The target an ItemHolder keeps; ItemHolder only holds it and clears it.
 */
public interface ListenerHandle {
}
