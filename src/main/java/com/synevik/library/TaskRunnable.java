/*
 * Runnable that hands its stored payload to its owning handler through ResultHandler.handleResult
 * each time it runs.
 */
package com.synevik.library;

final class TaskRunnable implements Runnable {
    final ResultHandler owner;
    final ResultPayload payload;

    TaskRunnable(ResultHandler owner, ResultPayload payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ResultHandler.handleResult(this.owner, this.payload);
    }
}
