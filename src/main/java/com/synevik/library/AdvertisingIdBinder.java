/*
 * Client-side binder proxy for a remote advertising id service. Each call marshals a request
 * Parcel, runs a transaction and reads the reply: code 1 returns the id string and code 2 returns
 * a boolean.
 */
package com.synevik.library;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for the advertising id service.
 */
public final class AdvertisingIdBinder extends BaseBinderProxy implements AdvertisingIdService {
  AdvertisingIdBinder(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override // AdvertisingIdService
  public final boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException {
    Parcel data = obtainData();
    ParcelBooleans.writeBoolean(data, true);
    // The boolean is read before the reply is recycled; the reply must not be used after
    // recycle().
    Parcel reply = transactAndReadReply(2, data);
    boolean result = ParcelBooleans.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override // AdvertisingIdService
  public final String getId() throws RemoteException {
    Parcel reply = transactAndReadReply(1, obtainData());
    String readString = reply.readString();
    reply.recycle();
    return readString;
  }
}
