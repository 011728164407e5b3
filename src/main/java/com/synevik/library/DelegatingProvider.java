/*
 * A Provider that forwards get to a delegate installed later by setDelegate. get throws
 * IllegalStateException until setDelegate has run, and a second setDelegate call fails the same
 * way.
 */
package com.synevik.library;

import javax.inject.Provider;

public final class DelegatingProvider implements Provider {
    private Provider delegate;

    public static void setDelegate(Provider provider, Provider delegate) {
        // The cast throws ClassCastException if provider is not a DelegatingProvider.
        final DelegatingProvider delegatingProvider = (DelegatingProvider) provider;
        if (delegatingProvider.delegate != null) {
            throw new IllegalStateException();
        }
        delegatingProvider.delegate = delegate;
    }

    @Override
    public Object get() {
        Provider delegate = this.delegate;
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
