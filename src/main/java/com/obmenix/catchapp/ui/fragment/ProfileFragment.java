/*
 * Shows the user's profile picture on the profile page and turns each option click into navigation
 * to a container activity for the user id. bindSettings finds the picture view in the current view
 * tree. It hides the view when there is no URL, and otherwise loads the picture with Glide,
 * cropped to a circle.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.ActivityMainGraphDirections;
import com.synevik.library.ProfileBaseFragment;

/**
 * Every action below passes a fixed key string to ActivityMainGraphDirections.toContainerActivity
 * and the page's profile id to setProfileId; only the key differs.
 */
public class ProfileFragment extends ProfileBaseFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only delegates; the setup lives in ProfileBaseFragment.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void bindSettings(UserAndSettings current) {
        ImageView profileView = null;

        // getView is null before the view is created or after it is destroyed, and then nothing is
        // bound.
        if (getView() != null)
            profileView = getView().findViewById(R.id.ivProfilePicture);

        // With null settings the view keeps its previous image and visibility.
        if (profileView != null && current != null) {
            if (current.getProfilePictureUrl() == null)
                profileView.setVisibility(View.GONE);
            else {
                // dontAnimate skips Glide's transition, and circleCrop draws the picture as a
                // circle.
                Glide.with(this)
                        .load(current.getProfilePictureUrl())
                        .dontAnimate()
                        .circleCrop()
                        .into(profileView);

                // The view is made visible again after the load starts, so a view hidden by an
                // earlier null URL comes back once a URL arrives.
                profileView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onAboutClicked() {
        // The About action opens the SIMULATOR destination.
        navigate2(ActivityMainGraphDirections.toContainerActivity("SIMULATOR")
                .setProfileId(viewModel.getUserId()));
    }

    @Override
    protected void onOptionOneClicked() {
        navigate2(ActivityMainGraphDirections.toContainerActivity("BACKGROUND_SETUP")
                .setProfileId(viewModel.getUserId()));
    }

    @Override
    protected void onOptionTwoClicked() {
        navigate2(ActivityMainGraphDirections.toContainerActivity("PRESET_COLLAGES")
                .setProfileId(viewModel.getUserId()));
    }

    @Override
    protected void onOptionThreeClicked() {
        navigate2(ActivityMainGraphDirections.toContainerActivity("IMPORTER_SETUP")
                .setProfileId(viewModel.getUserId()));
    }

    @Override
    protected void onOptionFourClicked() {
        navigate2(ActivityMainGraphDirections.toContainerActivity("DMS_SETUP")
                .setProfileId(viewModel.getUserId()));
    }

    @Override
    protected void onOptionFiveClicked() {
        navigate2(ActivityMainGraphDirections.toContainerActivity("PRESET_FRAMES")
                .setProfileId(viewModel.getUserId()));
    }

    @Override
    protected void onOptionSixClicked() {
        navigate2(ActivityMainGraphDirections.toContainerActivity("PROCESSING_FEATURES")
                .setProfileId(viewModel.getUserId()));
    }
}
