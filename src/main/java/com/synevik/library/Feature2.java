package com.synevik.library;

/**
 * The key of one settings entry: a number unique among the keys and the key's name.
 */
public class Feature2 {
    /**
     * The id and name are fixed at construction; there are no setters.
     */
    private final int id;
    private final String name;

    public Feature2(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
