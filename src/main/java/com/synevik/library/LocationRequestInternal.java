/*
 * Wraps a LocationRequest that is rebuilt from a given request plus optional overrides taken from
 * the constructor arguments. Equality, hash code and string form all delegate to the wrapped
 * request. The object is written to a Parcel as one parcelable field with id 1.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import androidx.annotation.Nullable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

/**
 * Internal location request object.
 */
@Deprecated
public final class LocationRequestInternal extends AbstractSafeParcelable {

  public static final Parcelable.Creator<LocationRequestInternal> CREATOR = new LocationRequestInternalCreator();
  LocationRequest locationRequest;

  LocationRequestInternal(LocationRequest request, @Nullable List<WorkSourceClient> clients, boolean coarse, boolean throttleNever, @Nullable String tag, boolean bypass, boolean waitForAccuracy, @Nullable String fallbackTag, long maxAgeMillis) {
    LocationRequest.a builder = new LocationRequest.a(request);
    // A null client list leaves the builder untouched. An empty list passes null to builder.j, and
    // a non-empty one passes a WorkSource filled with each client's uid and package name.
    if (clients != null) {
      WorkSource workSource;
      if (clients.isEmpty()) {
        workSource = null;
      } else {
        WorkSource created = new WorkSource();
        for (WorkSourceClient client : clients) {
          WorkSourceHelper.add(created, client.uid, client.packageName);
        }
        workSource = created;
      }
      builder.j(workSource);
    }
    if (coarse) {
      builder.b(1);
    }
    if (throttleNever) {
      builder.i(2);
    }
    // tag takes precedence over fallbackTag; if both are null, builder.h is never called.
    if (tag != null) {
      builder.h(tag);
    } else if (fallbackTag != null) {
      builder.h(fallbackTag);
    }
    if (bypass) {
      builder.g(true);
    }
    if (waitForAccuracy) {
      builder.f(true);
    }
    // Long.MAX_VALUE means no value was given.
    if (maxAgeMillis != Long.MAX_VALUE) {
      builder.d(maxAgeMillis);
    }
    this.locationRequest = builder.a();
  }

  @Deprecated
  public static LocationRequestInternal forLocationRequest(@Nullable String tag, LocationRequest request) {
    // Passes every option at its no-override value: null clients, false flags, null tags and
    // Long.MAX_VALUE for the maximum age. As a result, none of the optional builder calls run.
    return new LocationRequestInternal(request, null, false, false, null, false, false, null, Long.MAX_VALUE);
  }

  /**
   * Compares only the wrapped requests, which keeps equals consistent with hashCode.
   */
  public final boolean equals(@Nullable Object obj) {
    if (obj instanceof LocationRequestInternal) {
      return Equality.equal(this.locationRequest, ((LocationRequestInternal) obj).locationRequest);
    }
    return false;
  }

  public final int hashCode() {
    return this.locationRequest.hashCode();
  }

  public final String toString() {
    return this.locationRequest.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // finishObject must be given the start position that beginObject returned, so the two calls
    // stay paired around the field writes.
    int start = ParcelWriter.beginObject(parcel);
    ParcelWriter.writeParcelable(parcel, 1, this.locationRequest, i, false);
    ParcelWriter.finishObject(parcel, start);
  }
}
