/*
 * Value holder for a label with an index and a count, set in the constructor and read through
 * getters.
 */
package com.synevik.library;

public class IndexedLabel {
    private int count;
    private String label;
    private int index;

    public IndexedLabel(int i, String str, int i2) {
        this.index = i;
        this.label = str;
        this.count = i2;
    }

    public int getCount() {
        return this.count;
    }

    public String getLabel() {
        return this.label;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Leaves count at its default of 0.
     */
    public IndexedLabel(int i, String str) {
        this.index = i;
        this.label = str;
    }
}
