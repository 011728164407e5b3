/*
 * Shared Transformer whose apply returns its argument cast to byte[]; null passes through and
 * other types throw ClassCastException.
 */
package com.synevik.library;

import com.google.android.datatransport.Transformer;

public final class ByteArrayMapper2 implements Transformer {
    public final static ByteArrayMapper2 INSTANCE = new ByteArrayMapper2();

    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }

    private ByteArrayMapper2() {
    }
}
