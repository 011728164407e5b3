/*
 * Binder interface, since it extends IInterface, that describes remote measurement calls; every
 * method can throw RemoteException when the call across processes fails. Most calls name the app
 * with a com.google.android.gms.measurement.internal.aa argument. getConditionalUserProperties,
 * getUserProperties, logEventFromOrigin, performEvent and setUserPropertyAt take an appId string
 * instead.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void beginSession(com.google.android.gms.measurement.internal.aa app) throws RemoteException;

    void clearConditionalUserProperty(com.google.android.gms.measurement.internal.d property) throws RemoteException;

    void clearMeasurementData(com.google.android.gms.measurement.internal.aa app) throws RemoteException;

    void endSession(com.google.android.gms.measurement.internal.aa app) throws RemoteException;

    /**
     * May return null, so callers must handle a missing instance id.
     */
    @Nullable
    String getAppInstanceId(com.google.android.gms.measurement.internal.aa app) throws RemoteException;

    /**
     * Origin and name may be null; the returned List is raw, so only the implementation fixes its
     * element type.
     */
    List getConditionalUserProperties(String appId, @Nullable String origin, @Nullable String name) throws RemoteException;

    List getConditionalUserPropertiesForApp(@Nullable String origin, @Nullable String name, com.google.android.gms.measurement.internal.aa app) throws RemoteException;

    /**
     * Takes the same nullable origin and name filters plus an includeInternal flag;
     * getUserPropertiesForApp takes them with the aa argument in place of appId.
     */
    List getUserProperties(String appId, @Nullable String origin, @Nullable String name, boolean includeInternal) throws RemoteException;

    List getUserPropertiesForApp(@Nullable String origin, @Nullable String name, boolean includeInternal, com.google.android.gms.measurement.internal.aa app) throws RemoteException;

    @Nullable
    List getUserPropertyValues(com.google.android.gms.measurement.internal.aa app, boolean includeInternal) throws RemoteException;

    void logEvent(com.google.android.gms.measurement.internal.v event, com.google.android.gms.measurement.internal.aa app) throws RemoteException;

    void logEventFromOrigin(com.google.android.gms.measurement.internal.v event, String appId, @Nullable String origin) throws RemoteException;

    /**
     * The returned bytes may be null.
     */
    @Nullable
    byte[] performEvent(com.google.android.gms.measurement.internal.v event, String appId) throws RemoteException;

    void resetAnalyticsData(com.google.android.gms.measurement.internal.aa app) throws RemoteException;

    void setConditionalUserProperty(com.google.android.gms.measurement.internal.d property, com.google.android.gms.measurement.internal.aa app) throws RemoteException;

    void setDefaultEventParameters(Bundle parameters, com.google.android.gms.measurement.internal.aa app) throws RemoteException;

    void setUserProperty(com.google.android.gms.measurement.internal.r9 property, com.google.android.gms.measurement.internal.aa app) throws RemoteException;

    /**
     * Unlike setUserProperty, this takes the timestamp, name and value as plain arguments, with
     * name and value allowed to be null.
     */
    void setUserPropertyAt(long timestamp, @Nullable String name, @Nullable String value, String appId) throws RemoteException;
}
