/*
 * Mutable options holder that keeps a fixed item array, a minimum and maximum length and an
 * enabled flag. Each setter returns this so calls can be chained, and the getters return the
 * stored values.
 */
package com.synevik.library;

public class ChainedOptions extends BaseOptions {

    /**
     * Both lengths stay -1 until setMinLength or setMaxLength is called.
     */
    private int minLength = -1;
    private int maxLength = -1;
    private boolean enabled = false;
    private final Item[] items;

    public ChainedOptions(Item... items){
        // The varargs array is stored as passed, and getItems returns that same array; a call with
        // no arguments stores an empty array.
        this.items = items;
    }

    @Override
    public BaseOptions setMinLength(int length) {
        this.minLength = length;
        return this;
    }

    @Override
    public BaseOptions setMaxLength(int length) {
        this.maxLength = length;
        return this;
    }

    @Override
    public BaseOptions enable() {
        this.enabled = true;
        return this;
    }

    public Item[] getItems() {
        return items;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
