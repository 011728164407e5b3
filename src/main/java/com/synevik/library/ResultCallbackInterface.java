/*
 * Binder interface that delivers a result Bundle through onResult; the call may throw
 * RemoteException.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallbackInterface extends IInterface {
    void onResult(Bundle out) throws RemoteException;
}
