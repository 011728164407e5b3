/*
 * Binder interface whose single remote callback receives a ResultPayload.
 */
package com.synevik.library;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback2 extends IInterface {
    void onResultReceived(ResultPayload resultPayload) throws RemoteException;
}
