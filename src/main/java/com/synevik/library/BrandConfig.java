package com.synevik.library;

import android.content.Context;
import android.view.View;

import com.obmenix.dekraopelapp.R;

/**
 * The brand this build is made for: its flavour, its logo and whether the logo and the credit
 * texts show, all from the build's resources.
 */
public class BrandConfig {
    private final Context context;

    BrandConfig(Context context) {
        // Holds the application context, so this object never keeps an activity alive.
        this.context = context.getApplicationContext();
    }

    /** The visibility of the credits a feature needs. */
    public int getCreditsVisibility() {
        return context.getResources().getBoolean(R.bool.brand_shows_credits) ? View.VISIBLE : View.GONE;
    }

    /** The flavour's name. */
    public String getFlavour() {
        return context.getString(R.string.brand_flavour);
    }

    /** The logo to show. */
    public Object getLogo() {
        // A drawable resource id, boxed as Object.
        return R.drawable.ic_logo_new;
    }

    /** Whether the logo shows. */
    public boolean isLogoShown() {
        return context.getResources().getBoolean(R.bool.brand_shows_logo);
    }
}
