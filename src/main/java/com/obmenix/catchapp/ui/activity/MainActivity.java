/*
 * Main screen built on BaseNavActivity. init() binds the progress bar, offline banner, bottom
 * navigation and logo, and links the bottom navigation to the nav controller. It also handles a
 * camera deep link in the launch intent with a graph rebuild and enqueues the file-removal and
 * processed-image workers. Brand configuration shows a logo and, for the "catch" flavour, reads
 * the current user on the disk executor and passes it to gs.b on the network executor.
 */
package com.obmenix.catchapp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.ui.NavigationUI;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.worker.FileRemoveWorker;
import com.obmenix.catchapp.worker.ProcessedImagesDownloadWorker;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.synevik.library.ActivityMainGraphDirections;
import com.synevik.library.gs;
import com.synevik.library.BrandConfig;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;

public class MainActivity extends BaseNavActivity {

    /**
     * Separate tag because the base class's logTag is private.
     */
    private final String logTag2 = this.getClass().getName();

    private ProgressBar progressBar;
    private LinearLayout offlineView;
    private BottomNavigationView bottomNavigation;
    private ImageView logoView;
    private BrandConfig brandConfig;

    /**
     * The banner shows when not connected and is skipped while the view is still unbound.
     */
    private void setOfflineVisible(final boolean connected) {
        if (offlineView != null) {
            offlineView.setVisibility(connected ? View.GONE : View.VISIBLE);
        }
    }

    private void saveUser(final UserEntity user) {
        gs.b(this, user);
    }

    /**
     * Runs on the disk executor; the user, possibly null, is passed on unchanged to the network
     * executor.
     */
    private void loadCurrentUser() {
        final UserEntity user = userRepository.getCurrentUser();
        executors.getNetworkIO().execute(() -> saveUser(user));
    }

    /**
     * Requires init() to have bound progressBar.
     */
    private void setProgressVisible(final boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getStartDestinationId() {
        // The base class uses this when it rebuilds the graph for a camera deep link, so the
        // camera sits above addVehicleFragment.
        return R.id.addVehicleFragment;
    }

    @Override
    public void applyBrandConfiguration() {
        super.applyBrandConfiguration();

        brandConfig = ServiceLocator.getInstance().getDataComponent().getBrandConfig();

        // Loading the current user applies only to brands whose flavour is "catch".
        if (brandConfig.getFlavour().equals("catch")) {
            executors.getDiskIO().execute(this::loadCurrentUser);
        }

        if (brandConfig.isLogoShown() && brandConfig.getLogo() != null) {
            // Skipping both Glide caches means every call fetches the logo afresh from its source.
            RequestBuilder<Drawable> request = Glide
                    .with(this)
                    .load(brandConfig.getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);

            request.into(logoView);
            logoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setBottomNavigationViewVisibility(final int visibility) {
        Logger2.debug(logTag2, "setBottomNavigationViewVisibility() - visibility: " + visibility);

        getBottomNavigationView().setVisibility(visibility);
    }

    @Override
    protected void init() {
        progressBar = findViewById(R.id.globalProgress);
        offlineView = findViewById(R.id.llNotConnected);
        bottomNavigation = findViewById(R.id.bottomNavigation);
        logoView = findViewById(R.id.ivLogo);

        // Hidden by default; applyBrandConfiguration() reveals it only when a logo loads.
        logoView.setVisibility(View.GONE);

        // Needs the views bound above and the nav host from the layout set in onCreate.
        NavigationUI.setupWithNavController(getBottomNavigationView(), getNavController());

        // forceUpdate true resets the graph to addVehicleFragment before opening the camera.
        handleDeepLink(getIntent(), true);

        FileRemoveWorker.enqueue(this);
        ProcessedImagesDownloadWorker.enqueue(this);
    }

    @Override
    public void onNetworkStatusChanged(boolean connected) {
        Logger2.debug(logTag2, "onStatusChanged() - connected: " + connected);

        // runOnUiThread makes the banner change safe whichever thread reports the status.
        runOnUiThread(() -> setOfflineVisible(connected));
    }

    @Override
    public void onBackPressed() {
        // From Android Q on, if this is the task root and the nav host's child back stack is empty
        // (count 0), the activity finishes with its transition instead of the default back
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int backCount = 0;
            final Fragment navHostFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
            final FragmentManager childFragmentManager = navHostFragment != null
                    ? navHostFragment.getChildFragmentManager() : null;

            if (childFragmentManager != null) {
                backCount = childFragmentManager.getBackStackEntryCount();
            }

            if (isTaskRoot() && backCount == 0) {
                finishAfterTransition();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // super handles the camera and ACTION_MAIN intents first; this navigation goes through the
        // guarded navigate(), so it is ignored if the current destination lacks the action.
        if ("OPEN_ADD_VEHICLE".equals(intent.getAction())) {
            navigate(ActivityMainGraphDirections.toAddVehicleFragment());
        }
    }

    @Override
    public void showProgress(final boolean show) {
        Logger2.debug(logTag2, "showProgress() - show: " + show);

        // Posting to the progress bar's queue runs the change on the UI thread from any caller.
        progressBar.post(() -> setProgressVisible(show));
    }

    @Override
    public BottomNavigationView getBottomNavigationView() {
        return bottomNavigation;
    }
}
