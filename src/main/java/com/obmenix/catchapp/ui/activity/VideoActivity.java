package com.obmenix.catchapp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.obmenix.dekraopelapp.R;

/**
 * The videos of a vehicle (the main graph's videoActivity): hosts the video graph, which starts
 * at the recording screen with the arguments the activity was started with (userId, vehicleId,
 * profileId) and leads to the player. Messages show over the screen.
 */
public class VideoActivity extends PlainHostActivity {

    private NavController navController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // activity_video must hold a NavHostFragment with this id, or the cast or the
        // getNavController call fails.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.video_nav_host_fragment)).getNavController();
        // Setting the graph in code, not in the layout, is what passes the activity's extras to
        // the start screen as its arguments.
        navController.setGraph(R.navigation.video_graph, getIntent().getExtras());
    }

    /** Back one screen; from the recording screen the activity closes. */
    @Override
    public void navigateBack() {
        // navigateUp returns false on the start screen, the only place where closing the activity
        // is the way back.
        if (!navController.navigateUp()) {
            finish();
        }
    }

    /** Navigates only when the current screen has the action. */
    @Override
    public void navigate(NavDirections directions) {
        NavDestination current = navController.getCurrentDestination();
        // NavController.navigate throws for an action the current screen lacks. This can happen
        // when a second tap arrives after the screen has already changed, so such calls are
        // dropped.
        if (current != null && current.getAction(directions.getActionId()) != null) {
            navController.navigate(directions);
        }
    }
}
