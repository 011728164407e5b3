package com.obmenix.catchapp.ui.activity.camera;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.obmenix.catchapp.ui.activity.PlainHostActivity;

/**
 * The camera screen (the main graph's cameraActivity2): shows CameraFragment with the arguments
 * it was started with (vehicleId). It has no navigation of its own; messages show over the screen.
 */
public class CameraActivity extends PlainHostActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores CameraFragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            CameraFragment fragment = new CameraFragment();
            fragment.setArguments(getIntent().getExtras());
            // Placed in android.R.id.content, which is the same view that getHostView returns for
            // messages.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void navigateBack() {
        finish();
    }

    @Override
    public void navigate(NavDirections directions) {
        // no navigation graph here
    }
}
