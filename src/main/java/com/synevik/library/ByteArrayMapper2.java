package com.synevik.library;

public final class ByteArrayMapper2 implements Mapper2 {
    public final static ByteArrayMapper2 INSTANCE = new ByteArrayMapper2();

    @Override
    public final Object apply(Object obj) {
        // Only casts: any argument that is not a byte[] throws ClassCastException, and null passes
        // through.
        return (byte[]) obj;
    }

    private ByteArrayMapper2() {
    }
}
