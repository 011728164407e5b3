/*
 * Hosts the profile pager, starting at the add-vehicle destination. It shows the user's name, info
 * text and picture from viewModel.userLiveData, and pull-to-refresh calls loadSettingsGroup. Swipe
 * refresh works only while the app bar is fully expanded: the fragment adds itself as the offset
 * listener in onResume and removes itself in onPause. Tapping the picture opens the accounts
 * dialog, whose actions ProfilePagerListener passes back to this fragment.
 */
package com.obmenix.catchapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.synevik.library.AccountsDialogFragment;

public class ProfilePagerFragment extends BasePagerFragment
        implements AppBarLayout.OnOffsetChangedListener {

    /**
     * These three views are set in onViewReady and used by later callbacks, so onLoadStateChanged,
     * onResume and onOffsetChanged expect onViewReady to have run first.
     */
    private SwipeRefreshLayout swipeRefresh;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;

    @Override
    protected int getStartDestinationId() {
        return R.id.addVehicleFragment;
    }

    @Override
    protected void onViewReady(View view) {
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        collapsingToolbar = view.findViewById(R.id.collapsingToolbar);
        appBar = view.findViewById(R.id.appBarLayout);

        swipeRefresh.setOnRefreshListener(this::reloadUser);
        viewModel.userLiveData.observe(getViewLifecycleOwner(),
                user -> onUserLoaded(view, user));
    }

    private void reloadUser() {
        viewModel.loadSettingsGroup();
    }

    @Override
    protected void onLoadStateChanged(int loadType) {
        // A load type of 0 shows the spinner; any other value hides it.
        swipeRefresh.setRefreshing(loadType == 0);
    }

    private void onUserLoaded(View view, UserEntity entity) {
        bindUserViews(view, entity);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        appBar.addOnOffsetChangedListener(this);
    }

    protected void bindUserViews(View view, UserEntity entity) {
        TextView version = view.findViewById(R.id.tvAppVersion);
        TextView nameText = view.findViewById(R.id.tvName);
        TextView userInfoText = view.findViewById(R.id.tvInfo);

        // The version line is set before the null check, so it appears even when no user is
        // loaded.
        String msg = String.format("%s %s", getString(R.string.application_version),
                "3.5.10");

        version.setText(msg);

        if (entity == null) {
            return;
        }

        // Name and info are set through post, so they apply after the current layout pass.
        nameText.post(() -> showUserName(nameText, entity));

        userInfoText.post(() -> updateUserInfoVisibility(userInfoText, entity));

        loadProfilePicture(entity);

        view.findViewById(R.id.ivProfilePicture)
                .setOnClickListener(this::showProfileDialog);
    }

    private static void showUserName(TextView nameText, UserEntity entity) {
        nameText.setText(entity.getName());
    }

    private static void updateUserInfoVisibility(TextView userInfoText, UserEntity entity) {
        // Shows the info text for any mode other than "user" in any case, including a null mode,
        // because equalsIgnoreCase(null) returns false.
        boolean isNonUserType = !"user"
                .equalsIgnoreCase(entity.getUserSettingsMode());
        userInfoText.setVisibility(isNonUserType ? View.VISIBLE : View.GONE);
    }

    private void showProfileDialog(View view) {
        view.setClickable(false);

        AccountsDialogFragment dialog = AccountsDialogFragment
                .newInstance();

        // The listener holds this fragment, so account actions call back into it.
        dialog.setListener(new ProfilePagerListener(this));
        dialog.show(getChildFragmentManager()
                .beginTransaction(), AccountsDialogFragment.TAG);

        view.setClickable(true);
    }

    protected void loadProfilePicture(UserEntity entity) {
        ImageView profile = null;
        if (getView() != null)
            profile = getView().findViewById(R.id.ivProfilePicture);

        if (profile == null)
            return;

        // Object type lets Glide take either a URL string or a drawable resource id. With a null
        // user or null URL, the round profile drawable is loaded instead.
        Object url = entity != null && entity.getProfilePictureUrl() != null ?
                entity.getProfilePictureUrl() : Integer.valueOf(R.drawable.ic_profile_round);

        // Glide shows the placeholder while loading, the error image on failure and the fallback
        // image for a null model.
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.ic_profile_round)
                .error(R.drawable.ic_profile_round)
                .fallback(R.drawable.ic_profile_round)
                .circleCrop()
                .into(profile);

        profile.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the app bar is fully expanded; any collapse, such as -40, turns
        // swipe refresh off.
        swipeRefresh.setEnabled(verticalOffset == 0);
    }
}
