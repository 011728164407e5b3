/*
 * Binder interface that creates a RemoteDelegate from a wrapped object, optionally with creator
 * options; calls may throw RemoteException.
 */
package com.synevik.library;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCreator extends IInterface {
    RemoteDelegate create(ObjectWrapper wrapper) throws RemoteException;
    RemoteDelegate createWithConfig(ObjectWrapper wrapper, CreatorOptions options) throws RemoteException;
}
