/*
 * Binder interface whose single call sends a wrapped request with options and returns a
 * RemoteResult.
 */
package com.synevik.library;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteRequestInterface extends IInterface {
    RemoteResult sendRequest(WrappedObject url, RemoteOptions in) throws RemoteException;
}
