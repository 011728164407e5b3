package com.synevik.library;

/**
 * Options whose setters return the options, so calls chain (ChainedOptions).
 */
public abstract class BaseOptions {

    public abstract BaseOptions setMinLength(int length);

    public abstract BaseOptions setMaxLength(int length);

    /**
     * enable() also returns the options, so it can end a chain of setters.
     */
    public abstract BaseOptions enable();
}
