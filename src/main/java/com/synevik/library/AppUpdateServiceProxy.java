/*
 * Client-side binder proxy for the app update service interface. Each call writes the package
 * name, a params bundle and a callback into a fresh parcel, in that order, and sends it under a
 * fixed transaction code.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy extends BinderProxy implements AppUpdateService {
    AppUpdateServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    @Override
    public final void requestUpdateInfo(String packageName, Bundle params, UpdateCallback callback) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(packageName);
        ParcelUtil.writeBundle(data, params);
        ParcelUtil.writeCallback(data, callback);
        // Both methods use the same argument layout and differ only in transaction code, 3 here
        // and 2 in requestInAppUpdate, so the code alone decides which remote method runs.
        transact(3, data);
    }

    @Override
    public final void requestInAppUpdate(String packageName, Bundle params, UpdateCallback callback) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(packageName);
        ParcelUtil.writeBundle(data, params);
        ParcelUtil.writeCallback(data, callback);
        transact(2, data);
    }
}
