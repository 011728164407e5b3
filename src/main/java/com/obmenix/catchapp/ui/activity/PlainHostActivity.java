package com.obmenix.catchapp.ui.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obmenix.catchapp.util.KeyboardEventListener;
import com.synevik.library.NavigationHost;

/**
 * A host with no brand views, bottom navigation or progress bar of its own: its screens fill the
 * content view, and messages show over it. Subclasses say how to go back and navigate.
 */
public abstract class PlainHostActivity extends AppCompatActivity implements NavigationHost {

    @Override
    public void applyBrandConfiguration() {
        // no brand views here
    }

    @Override
    public void setBottomNavigationViewVisibility(int visibility) {
        // no bottom navigation here
    }

    @Override
    public void hideKeyboard() {
        KeyboardEventListener.hideKeyboard2(this);
    }

    @Override
    public View getHostView() {
        // The activity's content view, so messages attach over the whole screen.
        return findViewById(android.R.id.content);
    }

    @Override
    public void showProgress(boolean show) {
        // no progress bar here
    }

    @Override
    public BottomNavigationView getBottomNavigationView() {
        // There is no bottom navigation, so callers must handle null.
        return null;
    }
}
