/*
 * Singleton datatransport Transformer that casts its input to byte[] and returns it unchanged;
 * values of any other type raise ClassCastException.
 */
package com.synevik.library;

import com.google.android.datatransport.Transformer;

public final class ByteArrayMapper implements Transformer {
    public static final ByteArrayMapper INSTANCE = new ByteArrayMapper();

    private ByteArrayMapper() {
    }

    @Override
    public final Object apply(Object value) {
        return (byte[]) value;
    }
}
