package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.aw1;
import com.synevik.library.pg2;

/**
 * Every action below passes a fixed key string to aw1.b and q.H() to c; only the key differs.
 */
public class ProfileFragment extends pg2 {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void t1(UserAndSettings current) {
        ImageView profileView = null;

        // Without a view nothing is changed.
        if (getView() != null)
            profileView = getView().findViewById(R.id.ivProfilePicture);

        // A null current leaves the image as it is.
        if (profileView != null && current != null) {
            if (current.getProfilePictureUrl() == null)
                profileView.setVisibility(View.GONE);
            else {
                Glide.with(this)
                        .load(current.getProfilePictureUrl())
                        .n()
                        .c()
                        .into(profileView);

                // Made visible again because an earlier call with no URL may have hidden it.
                profileView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void m1() {
        navigate2(aw1.b("SIMULATOR")
                .c(q.H()));
    }

    @Override
    protected void u1() {
        navigate2(aw1.b("BACKGROUND_SETUP")
                .c(q.H()));
    }

    @Override
    protected void v1() {
        navigate2(aw1.b("PRESET_COLLAGES")
                .c(q.H()));
    }

    @Override
    protected void w1() {
        navigate2(aw1.b("IMPORTER_SETUP")
                .c(q.H()));
    }

    @Override
    protected void x1() {
        navigate2(aw1.b("DMS_SETUP")
                .c(q.H()));
    }

    @Override
    protected void y1() {
        navigate2(aw1.b("PRESET_FRAMES")
                .c(q.H()));
    }

    @Override
    protected void z1() {
        navigate2(aw1.b("PROCESSING_FEATURES")
                .c(q.H()));
    }
}
