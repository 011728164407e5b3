package com.synevik.library;

import android.view.View;

import androidx.navigation.NavDirections;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * What a screen asks of the activity that hosts it.
 */
public interface NavigationHost {
    /** Applies the brand configuration to the host's views. */
    void c();

    /** Shows or hides the bottom navigation (a View visibility). */
    void d(int visibility);

    /** Hides the soft keyboard. */
    void f();

    /** Goes back one screen. */
    void g();

    /** The view that hosts the screens. */
    View h();

    /** Navigates along the directions when the current screen has that action. */
    void k(NavDirections directions);

    /** Shows or hides the global progress bar. */
    void q(boolean show);

    /** The bottom navigation, which messages are anchored to. */
    BottomNavigationView s();
}
