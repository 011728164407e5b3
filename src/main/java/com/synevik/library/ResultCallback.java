/*
 * Handles a status and an optional result: it stores a non-null result in the shared holder and
 * passes the status with the completable to md3.c. When status.z() is false, or the result's m()
 * is true, it also calls the listener with a handle built from the client and the code 27306.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicReference;

final class ResultCallback extends StatusResultCallbacks {
	final lt4 listener;
	final AtomicReference resultHolder;
	final cd3 completable;
	final i91 client;

	ResultCallback(lt4 listener, AtomicReference resultHolder, cd3 completable, i91 client) {
		super();
		this.listener = listener;
		this.resultHolder = resultHolder;
		this.completable = completable;
		this.client = client;
	}

	@Override
	public final void N(Status status, @Nullable fu1 result) {
		if (result != null) {
			this.resultHolder.set(result);
		}

		md3.c(status, null, this.completable);
		if (!status.z() || (result != null && result.m())) {
			this.listener.k(com.google.android.gms.common.api.internal.d.c(this.client, i91.class.getSimpleName()), 27306);
		}
	}
}
