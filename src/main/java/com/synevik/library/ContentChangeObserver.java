/*
 * Forwards every content change notification to its owner by calling f(), whatever the selfChange
 * flag is.
 */
package com.synevik.library;

import android.database.ContentObserver;
import android.os.Handler;

final class ContentChangeObserver extends ContentObserver {
	final it5 owner;

	ContentChangeObserver(it5 owner, Handler handler) {
		super(null);
		this.owner = owner;
	}

	@Override
	public final void onChange(boolean selfChange) {
		owner.f();
	}
}
