/*
 * Single-method generic callback that receives one value of type T.
 */
package com.synevik.library;

public interface ValueCallback<T> {
    void invoke(T value);
}
