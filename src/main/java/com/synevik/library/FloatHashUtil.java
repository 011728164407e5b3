/*
 * Gives a primitive float's hash, equal to Float's own hashCode.
 */
package com.synevik.library;

public final class FloatHashUtil extends  BaseHelper {
    public static int hashFloat(float value) {
        return Float.valueOf(value).hashCode();
    }

}
