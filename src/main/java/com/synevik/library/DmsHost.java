package com.synevik.library;

import com.obmenix.catchapp.db.entity.DmsEntity;

/**
 * The screen that hosts the DMS pages: it is told when a DMS has been connected.
 */
public interface DmsHost {
    /**
     * DmsPagerAdapter casts its host to this, so the host fragment must implement it.
     */
    void onDmsConnected(DmsEntity dmsEntity);
}
