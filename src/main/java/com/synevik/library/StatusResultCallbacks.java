/*
 * Implements all four status callbacks by throwing UnsupportedOperationException, so a subclass
 * must override each callback it expects to receive, or that call throws.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public class StatusResultCallbacks extends StatusCallbacks {

  @Override
  public void onStatus(Status status) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onStatusPayload(Status status, @Nullable StatusPayload payload) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onStatusDetails(Status status, @Nullable StatusDetails details) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onStatusData(Status status, @Nullable StatusData data) {
    throw new UnsupportedOperationException();
  }
}
