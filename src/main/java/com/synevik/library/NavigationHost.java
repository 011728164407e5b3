package com.synevik.library;

import android.view.View;

import androidx.navigation.NavDirections;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * What a screen asks of the activity that hosts it.
 */
public interface NavigationHost {
    /** Applies the brand configuration to the host's views. */
    void applyBrandConfiguration();

    /** Shows or hides the bottom navigation (a View visibility). */
    void setBottomNavigationViewVisibility(int visibility);

    /** Hides the soft keyboard. */
    void hideKeyboard();

    /** Goes back one screen. */
    void navigateBack();

    /** The view that hosts the screens. */
    View getHostView();

    /** Navigates along the directions when the current screen has that action. */
    void navigate(NavDirections directions);

    /** Shows or hides the global progress bar. */
    void showProgress(boolean show);

    /** The bottom navigation, which messages are anchored to. */
    BottomNavigationView getBottomNavigationView();
}
