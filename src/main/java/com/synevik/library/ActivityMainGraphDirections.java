/*
 * Builds NavDirections for the navigation graph's global actions. The container-activity action
 * carries its arguments in a Bundle, which the chained setter fills before the navigation
 * component reads getArguments.
 */
package com.synevik.library;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obmenix.dekraopelapp.R;

/**
 * The global actions of activity_main_graph.
 */
public class ActivityMainGraphDirections {
    private ActivityMainGraphDirections() {
    }

    /** To adding a vehicle. */
    @NonNull
    public static NavDirections toAddVehicleFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_addVehicleFragment);
    }

    /** To the container activity, which opens the set-up screen that actionName names. */
    @NonNull
    public static ActionGlobalContainerActivity toContainerActivity(@NonNull String actionName) {
        return new ActionGlobalContainerActivity(actionName);
    }

    public static class ActionGlobalContainerActivity implements NavDirections {
        private final Bundle arguments = new Bundle();

        private ActionGlobalContainerActivity(@NonNull String actionName) {
            // action_name is always present, since the only constructor requires it; profileId
            // stays absent unless setProfileId is called.
            arguments.putString("action_name", actionName);
        }

        /** The profile the screen works on. */
        @NonNull
        public ActionGlobalContainerActivity setProfileId(String profileId) {
            arguments.putString("profileId", profileId);
            // Returning this lets the setter be chained straight onto toContainerActivity.
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_containerActivity;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
