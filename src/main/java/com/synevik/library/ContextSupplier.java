/*
 * Adapts a ContextProvider to ExecutorSupplier: both accessors fetch the provider's context on
 * each call, pass it through ExecutorRegistry.ensureNotNull and return it, typed either as Context
 * or as Object.
 */
package com.synevik.library;

import android.content.Context;

public final class ContextSupplier implements ExecutorSupplier {

    private final ContextProvider contextProvider;

    public ContextSupplier(ContextProvider delegate) {
        contextProvider = delegate;
    }

    public final Context provideContext() {
        Context context = contextProvider.getContext();
        ExecutorRegistry.ensureNotNull(context);
        return context;
    }

    @Override
    public final Object getContext() {
        Context context = contextProvider.getContext();
        ExecutorRegistry.ensureNotNull(context);
        return context;
    }
}
