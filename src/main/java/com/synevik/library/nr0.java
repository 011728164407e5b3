package com.synevik.library;

import android.content.Context;

/**
 * Holds the configuration of the brand this build is made for.
 */
public class nr0 {
    private final BrandConfig brand;

    public nr0(Context context) {
        this.brand = new BrandConfig(context);
    }

    public BrandConfig a() {
        return brand;
    }
}
