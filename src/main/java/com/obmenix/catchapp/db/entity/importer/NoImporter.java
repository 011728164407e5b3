/*
 * Placeholder ImporterItem whose name is always the empty string.
 */
package com.obmenix.catchapp.db.entity.importer;

public class NoImporter implements ImporterItem{
    @Override
    public String getName() {
        return "";
    }
}
