package com.obmenix.catchapp.ui.activity.camera;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavDirections;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obmenix.catchapp.util.KeyboardEventListener;
import com.synevik.library.m3;

/**
 * The camera screen (the main graph's cameraActivity2): shows CameraFragment with the arguments
 * it was started with (vehicleId). It has no navigation of its own; messages show over the screen.
 */
public class CameraActivity extends AppCompatActivity implements m3 {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            CameraFragment fragment = new CameraFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void c() {
        // no brand views here
    }

    @Override
    public void d(int visibility) {
        // no bottom navigation here
    }

    @Override
    public void f() {
        KeyboardEventListener.hideKeyboard2(this);
    }

    @Override
    public void g() {
        finish();
    }

    @Override
    public View h() {
        return findViewById(android.R.id.content);
    }

    @Override
    public void k(NavDirections directions) {
        // no navigation graph here
    }

    @Override
    public void q(boolean show) {
        // no progress bar here
    }

    @Override
    public BottomNavigationView s() {
        return null;
    }
}
