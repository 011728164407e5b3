package com.synevik.library;

/**
 * Whether a new VIN is first looked up among the user's vehicles on the server, so that an
 * existing vehicle can be opened instead of a second one being created.
 */
public class VehicleSearchSpecification {

    /**
     * Always true: every new VIN is looked up first.
     */
    public boolean isSearchEnabled() {
        return true;
    }
}
