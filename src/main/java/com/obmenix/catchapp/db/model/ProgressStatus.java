package com.obmenix.catchapp.db.model;

/**
 * How many of a batch of downloads have finished.
 */
public class ProgressStatus {
    /**
     * The constructor takes total first. For example, three of ten downloads finished is
     * ProgressStatus(10, 3). Neither value is checked.
     */
    private final int total;
    private final int current;

    public ProgressStatus(int total, int current) {
        this.total = total;
        this.current = current;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }
}
