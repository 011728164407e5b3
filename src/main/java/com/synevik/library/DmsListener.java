package com.synevik.library;

import com.obmenix.catchapp.db.entity.AvailableDmsEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;

/**
 * What the rows of DmsAdapter report: on a connected DMS its disconnect, location choice and
 * auto-upload switch, on an available one its choice. Each page handles the ones its rows have.
 */
public interface DmsListener {
    /**
     * Every method defaults to doing nothing, so an event a page does not override is dropped.
     */
    default void onDisconnect(DmsEntity entity) {
    }

    default void onSelectLocation(DmsEntity entity) {
    }

    default void onAutoUploadChanged(DmsEntity entity) {
    }

    default void onDmsSelected(AvailableDmsEntity availableDmsEntity) {
    }
}
