/*
 * Callback that turns a service connection result into updates on the ServiceClient it holds.
 */
package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.BinderThread;

public final class ClientCallbacks extends ServiceCallback {
    final ServiceClient client;

    @BinderThread
    public ClientCallbacks(ServiceClient image, int i, Bundle bundle) {
        super(image, i, null);
        this.client = image;
    }

    @Override
    protected final void handleFailure(ConnectionStatus status) {
        // When fallback is enabled and allowed, the failure goes to handleFallback with code 16
        // and is neither reported nor passed to onConnectionFailed. Otherwise the status is
        // reported first, then onConnectionFailed runs.
        if (this.client.isFallbackEnabled() && ServiceClient.canFallBack(this.client)) {
            ServiceClient.handleFallback(this.client, 16);
            return;
        }
        this.client.progressCallbacks.report(status);
        this.client.onConnectionFailed(status);
    }

    @Override
    protected final boolean handleSuccess() {
        this.client.progressCallbacks.report(ConnectionStatus.SUCCESS);
        return true;
    }
}
