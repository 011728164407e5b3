/*
 * On each get, casts the wrapped provider's value to Context and returns a new ContextComponent
 * around it.
 */
package com.synevik.library;

import android.content.Context;

public final class ContextBoundProvider implements InstanceProvider {
    private final InstanceProvider provider;

    public ContextBoundProvider(InstanceProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Context context = (Context) provider.get();
        return new ContextComponent(context);
    }
}
