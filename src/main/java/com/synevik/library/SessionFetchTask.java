/*
 * Runs a remote call asking the measurement service for the app instance id through the callback;
 * finish instead gives that callback a null result.
 */
package com.synevik.library;

import android.os.RemoteException;

final class SessionFetchTask extends RemoteCallTask {
  final MeasurementService service2;
  final AppInstanceIdCallback callback;

  SessionFetchTask(MeasurementService service2, AppInstanceIdCallback callback) {
    super(service2, true);
    this.service2 = service2;
    this.callback = callback;
  }

  @Override
  final void doWork() throws RemoteException {
    ServiceProvider.checkNotNull(MeasurementService.getService(service2)).getAppInstanceId(callback);
  }

  @Override
  protected final void finish() {
    callback.onResult(null);
  }
}
