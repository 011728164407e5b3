package com.synevik.library;

import com.google.common.base.Supplier;

/** A supplier whose value is never available; {@link #get()} always throws. */
public final class EmptyResult implements Supplier {

    /**
     * The only instance; the private constructor allows no others.
     */
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public final Object get() {
        throw new IllegalStateException();
    }
}
