package com.synevik.library;

public final class DelegatingProvider implements ExecutorSupplier {
    private ExecutorSupplier delegate;

    /**
     * The delegate can be set only once. A second call throws, and a provider of any other type
     * fails the cast.
     */
    public static void setDelegate(ExecutorSupplier provider, ExecutorSupplier delegate) {
        final DelegatingProvider delegatingProvider = (DelegatingProvider) provider;
        if (delegatingProvider.delegate != null) {
            throw new IllegalStateException();
        }
        delegatingProvider.delegate = delegate;
    }

    @Override
    public Object getValue() {
        ExecutorSupplier delegate = this.delegate;
        // Reading before setDelegate has run throws IllegalStateException.
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.getValue();
    }
}
