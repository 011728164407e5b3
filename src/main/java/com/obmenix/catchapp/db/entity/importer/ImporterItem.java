/*
 * Common type for importer choices, exposing only a display name.
 */
package com.obmenix.catchapp.db.entity.importer;

public interface ImporterItem {
    public String getName();
}
