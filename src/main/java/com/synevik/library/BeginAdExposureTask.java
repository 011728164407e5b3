/*
 * A remote call task whose work obtains the measurement service's remote interface and tells it to
 * begin exposure of the given ad unit, passing the inherited startElapsedMillis.
 */
package com.synevik.library;

import android.os.RemoteException;

final class BeginAdExposureTask extends RemoteCallTask {
  final MeasurementService service3;
  final String adUnitId;

  BeginAdExposureTask(
      MeasurementService service, String adUnitId) {
    super(service, true);
    this.service3 = service;
    this.adUnitId = adUnitId;
  }

  @Override
  final void doWork() throws RemoteException {
    NullChecks.checkNotNull(MeasurementService.getRemote(service3))
        .beginAdUnitExposure(adUnitId, startElapsedMillis);
  }
}
