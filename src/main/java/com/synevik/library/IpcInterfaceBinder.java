package com.synevik.library;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder that serves as its own interface.
 */

public class IpcInterfaceBinder extends Binder implements IInterface {

    /**
     * Binder and interface are the same object, so this returns itself.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }
}
