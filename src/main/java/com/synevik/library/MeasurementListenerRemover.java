/*
 * Remote call task that unregisters one measurement event listener when run.
 */
package com.synevik.library;

import android.os.RemoteException;

/**
 * Utility for unregistering an OnMeasurementEventListener.
 */
final class MeasurementListenerRemover extends RemoteCallTask {

  final MeasurementClient owner;
  final MeasurementEventListener listener;

  MeasurementListenerRemover(MeasurementClient owner, MeasurementEventListener listener) {
    super(owner, true);
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  final void doWork() throws RemoteException {
    // The service is fetched from the owner when the task runs, not when it is built.
    Checks.notNull(MeasurementClient.getService(owner)).unregisterOnMeasurementEventListener(listener);
  }
}
