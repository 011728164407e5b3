/*
 * A remote call task that asks the measurement service's remote interface for a test flag chosen
 * by the int flag, passing the callback along; finish() instead hands that callback a null result.
 */
package com.synevik.library;

import android.os.RemoteException;

final class TestFlagTask extends RemoteCallTask {
  final MeasurementService service4;
  final AppInstanceIdCallback request;
  final int flag;

  TestFlagTask(
      MeasurementService service, AppInstanceIdCallback request, int flag) {
    super(service, true);
    this.service4 = service;
    this.request = request;
    this.flag = flag;
  }

  @Override
  protected final void finish() {
    request.onResult(null);
  }

  @Override
  final void doWork() throws RemoteException {
    NullChecks.checkNotNull(MeasurementService.getRemote(service4))
        .getTestFlag(request, flag);
  }
}
