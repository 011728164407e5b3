/*
 * Static helpers that forward to LazyFactory, one without and one with an explicit
 * LazyThreadSafetyMode.
 */
package com.synevik.library;

public final class LazyKt extends LegacyHolder {
    public static Lazy create(Function2 function2) {
        return LazyFactory.create(function2);
    }

    public static Lazy createWith(LazyThreadSafetyMode lazyThreadSafetyMode, Function2 function2) {
        return LazyFactory.createWith(lazyThreadSafetyMode, function2);
    }
}
