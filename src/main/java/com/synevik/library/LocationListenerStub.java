/*
 * Wraps a binder as a LocationListener, handing BinderProxy the ILocationListener interface name.
 */
package com.synevik.library;

import android.os.IBinder;

public final class LocationListenerStub extends BinderProxy implements LocationListener {
    LocationListenerStub(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationListener");
    }
}
