/*
 * Adapter that forwards the service client's connection callbacks to a ConnectionListener
 * unchanged: connected with its optional bundle, and suspended with its cause code.
 */
package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.Nullable;

final class ConnectionCallbackAdapter implements ServiceClient.ConnectionCallbacks {
    final ConnectionListener delegate;

    ConnectionCallbackAdapter(ConnectionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        delegate.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        delegate.onConnectionSuspended(cause);
    }
}
