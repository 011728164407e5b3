/*
 * Builds the feature list for a user's settings. It walks the fixed feature keys in order, pairs
 * each with its title string by index, and marks it on when the settings' feature list contains
 * that key.
 */
package com.synevik.library;

import android.content.Context;

import com.obmenix.catchapp.db.def.VehicleFeaturesType;
import com.obmenix.catchapp.db.model.Feature;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.dekraopelapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The processing features the app offers, in the order they are listed (cutting first), each on
 * when the settings have it.
 */
public class DatabaseManager {
    private static final String[] FEATURES = {VehicleFeaturesType.CUTTING, VehicleFeaturesType.REFLECTIVE_FLOOR,
            VehicleFeaturesType.REFLECTIVE_FLOOR_FULL, VehicleFeaturesType.REMOVE_REFLECTION,
            VehicleFeaturesType.LICENCE_PLATE_BLUR, VehicleFeaturesType.LICENCE_PLATE_IMAGE, VehicleFeaturesType.FLIP_IMAGE,
            VehicleFeaturesType.POLISHING, VehicleFeaturesType.RIM_POLISHING, VehicleFeaturesType.PLATFORM_360};
    /**
     * Must stay index-aligned with FEATURES and at least as long. The loop reads TITLES[i] for
     * every feature, so a missing title throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] TITLES = {R.string.feature_cutting, R.string.feature_reflective_floor,
            R.string.feature_reflective_floor_full, R.string.feature_remove_reflections, R.string.feature_license_plate_blur,
            R.string.feature_license_plate_image, R.string.feature_flip_image, R.string.feature_polishing,
            R.string.feature_rim_polishing, R.string.feature_platform_360};

    private final Context context;

    private DatabaseManager(Context context) {
        // Keeps the application context, so holding a manager does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public static DatabaseManager getInstance(Context context) {
        // Each call builds a new manager; none is cached.
        return new DatabaseManager(context);
    }

    public List<Feature> getFeatures(UserAndSettings settings) {
        List<String> enabled = settings.getFeaturesList();
        List<Feature> features = new ArrayList<>();
        for (int i = 0; i < FEATURES.length; i++) {
            // A null feature list turns every feature off. Every entry gets the same icon.
            features.add(new Feature(FEATURES[i], R.drawable.ic_feature, context.getString(TITLES[i]),
                    enabled != null && enabled.contains(FEATURES[i]), false));
        }
        return features;
    }
}
