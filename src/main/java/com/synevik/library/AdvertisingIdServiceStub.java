package com.synevik.library;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub for the advertising id service; returns the local interface or a proxy.
 **/
 public abstract class AdvertisingIdServiceStub extends BaseBinder implements AdvertisingIdInterface {
	/**
	 * Returns null for a null binder, the in-process object when it implements the interface, and
	 * otherwise a proxy over the binder.
	 */
	public static AdvertisingIdInterface asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface ii = obj.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
		if (ii instanceof AdvertisingIdInterface) {
			return (AdvertisingIdInterface) ii;
		}
		return new AdvertisingIdProxy(obj);
	}
}
