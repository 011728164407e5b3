/*
 * Final class with no fields or methods; it holds no state or behaviour.
 */
package com.synevik.library;

public final class NoOpHolderAlpha {
}
