package com.synevik.library;

import com.google.gson.JsonElement;

public final class UnitValue extends JsonElement {
    public static final UnitValue INSTANCE = new UnitValue();

    @Deprecated
    public UnitValue() {
    }

    /**
     * Every UnitValue counts as equal, not just the shared INSTANCE.
     */
    @Override
    public boolean equals(Object that) {
        return this == that || that instanceof UnitValue;
    }

    /**
     * Same hash for every instance, matching equals.
     */
    @Override
    public int hashCode() {
        return UnitValue.class.hashCode();
    }

    /**
     * Gson's JsonElement asks every element for a deep copy; the null value is its own copy.
     */
    @Override
    public UnitValue deepCopy() {
        return INSTANCE;
    }
}
