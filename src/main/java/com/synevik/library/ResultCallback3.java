/*
 * Callback taking a remote client, key, enabled flag and completion source; may throw
 * RemoteException.
 */
package com.synevik.library;

import android.os.RemoteException;

interface ResultCallback3 {
    void deliverResult(RemoteClient client, com.google.android.gms.common.api.internal.c.a key, boolean enabled, CompletionSource completionSource) throws RemoteException;
}
