package com.obmenix.catchapp.db.entity.importer;

/**
 * A section title in the importer list, such as "Connected" or "Available".
 */
public class ImporterHeader implements ImporterItem {
    /**
     * Shown exactly as given; the same text is returned by getName.
     */
    private final String name;

    public ImporterHeader(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
