package com.synevik.library;

import android.content.Context;

/**
 * Holds the configuration of the brand this build is made for.
 */
public class DataComponent {
    private final BrandConfig brand;

    public DataComponent(Context context) {
        this.brand = new BrandConfig(context);
    }

    public BrandConfig getBrandConfig() {
        return brand;
    }
}
