/*
 * Base task for calls to the measurement service; it records wall-clock and elapsed time when it
 * is built, not when it runs. run skips doWork once the service has failed, and it reports any
 * exception from doWork with the reportErrors flag given to the constructor.
 */
package com.synevik.library;

import android.os.RemoteException;

abstract class RemoteCallTask implements Runnable {
    final MeasurementService service;
    final long startElapsedMillis;
    final long startTimeMillis;
    final boolean reportErrors;

    RemoteCallTask(MeasurementService servce, boolean reportErrors) {
        this.service = servce;
        this.startTimeMillis = servce.clock.currentTimeMillis();
        this.startElapsedMillis = servce.clock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    @Override
    public final void run() {
        if (MeasurementService.hasFailed(this.service)) {
            finish();
            return;
        }
        try {
            doWork();
        } catch (Exception e) {
            MeasurementService.reportException(this.service, e, false, this.reportErrors);
            finish();
        }
    }

    abstract void doWork() throws RemoteException;

    /**
     * Called only when the work is skipped or throws; a doWork that returns normally does not
     * reach it.
     */
    protected void finish() {
    }
}
