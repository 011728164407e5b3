package com.synevik.library;

import android.content.Context;

/**
 * Holds the configuration of the brand this build is made for.
 */
public class nr0 {
    private final mr0 brand;

    public nr0(Context context) {
        this.brand = new mr0(context);
    }

    public mr0 a() {
        return brand;
    }
}
