package com.synevik.library;

import com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity;
import com.obmenix.catchapp.db.relation.ImporterWithFields;

import java.util.List;

/**
 * The importer screen's two lists: the profile's connected importers and the ones it can connect.
 */
public class ImporterLists {
    private final List<ConnectedImporterEntity> connected;
    private final List<ImporterWithFields> all;

    public ImporterLists(List<ConnectedImporterEntity> connected, List<ImporterWithFields> all) {
        // The lists are kept as given, with no copy, so later changes to them show through the
        // getters.
        this.connected = connected;
        this.all = all;
    }

    /** The connected importers. */
    public List<ConnectedImporterEntity> getConnected() {
        return connected;
    }

    /** The importers available to connect. */
    public List<ImporterWithFields> getAvailable() {
        // This returns the whole list passed in as all, unfiltered.
        return all;
    }
}
