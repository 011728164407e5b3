/*
 * Callback that, when a result arrives, releases the target obtained from its owner. Its other
 * callback method does nothing.
 */
package com.synevik.library;

final class ResultCallback4 implements com.google.android.gms.common.api.internal.c.b {
    final CallbackOwner pending;

    ResultCallback4(CallbackOwner pending) {
        this.pending = pending;
    }

    @Override
    public final void a(Object result) {
        // The cast throws ClassCastException if the result is not a CallbackResult.
        CallbackResult callbackResult = (CallbackResult) result;
        CallbackOwner.getTarget(this.pending).release();
    }

    @Override
    public final void b() {
    }
}
