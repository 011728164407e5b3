/*
 * Common fragment base that routes navigation, back presses, keyboard hiding, progress and
 * bottom-navigation state to a host activity implementing NavigationHost. It also runs one runtime
 * permission flow at a time through a stored callback. Most helpers first check the activity type
 * or whether it is destroyed, and silently do nothing otherwise. A flow starts in
 * requestPermissionsWithCallback and ends in onRequestPermissionsResult, which sorts the outcome
 * into granted, denied or permanently denied. The callback is cleared in onDestroyView.
 */
package com.obmenix.catchapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;

import com.obmenix.dekraopelapp.R;
import com.google.android.material.snackbar.Snackbar;
import com.synevik.library.AppPermissions;
import com.synevik.library.NavigationHost;
import com.synevik.library.Logger2;
import com.synevik.library.MessageDialog;

import java.util.ArrayList;

/**
 * Base fragment with permission handling, navigation, snackbar and dialog helpers
 * that delegate to the hosting activity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The request code that onRequestPermissionsResult matches. Results with other codes only
     * reach the superclass.
     */
    protected final int permissionRequestCode = 11;
    protected String tag = this.getClass().getName();
    /**
     * Holds only the latest pending callback; a second request made before the first result
     * arrives replaces it.
     */
    private AppPermissions.PermissionCallback permissionCallback;

    // Returns the permissions whose result is not PERMISSION_GRANTED.
    private String[] getGrantedPermissions(@NonNull String[] permissions, @NonNull int[] grantResults) {
        var grantedPermissions = new ArrayList<String>();

        // Pairs permissions and grantResults by index. For permissions {A,B} with results
        // {GRANTED, DENIED}, the returned array is {B}; an empty request yields an empty array.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permissions[i]);
            }
        }
        return grantedPermissions.toArray(new String[0]);
    }

    private boolean hasAllPermissions() {
        // Returns false at the first missing permission, and true for an empty required list.
        // requireContext throws if the fragment is not attached.
        for (var permission : AppPermissions.required()) {
            if (ContextCompat.checkSelfPermission(this.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void displaySnackbar(FragmentActivity activity, String s, View v) {
        // The cast assumes the activity implements NavigationHost, which showSnackbar checks
        // before posting this.
        var parent = ((NavigationHost) activity).getHostView();

        if (parent == null || s == null) {
            return;
        }

        Snackbar snackbar;
        snackbar = Snackbar.make(parent, s, Snackbar.LENGTH_SHORT);

        // Anchoring only to a visible view keeps the snackbar above it, for example above the
        // bottom navigation passed by showMessage. A null or hidden view leaves the default
        // position.
        if (v != null && v.getVisibility() == View.VISIBLE) {
            snackbar.setAnchorView(v);
        }

        // The attached callback removes itself and clears the anchor once the snackbar is
        // dismissed.
        snackbar
                .addCallback(new SnackbarDismissCallback(BaseFragment.this))
                .show();
    }

    protected void requestPermissionsWithCallback(AppPermissions.PermissionCallback callback) {
        // Stored before either branch, so an immediate grant and a later system result both find
        // the same callback.
        this.permissionCallback = callback;

        // When every permission is already held, the callback runs synchronously here. Otherwise
        // the answer comes later through onRequestPermissionsResult with permissionRequestCode.
        if (!hasAllPermissions()) {
            this.requestPermissions(AppPermissions.required(), permissionRequestCode);
        } else callback.onGranted();
    }

    /**
     * Default item id 0, passed to setBottomNavigationViewVisibility in onViewCreated; overriding
     * it changes the item selected for a screen.
     */
    protected int getNavigationItemId() {
        return 0;
    }

    protected void resetActivityState() {
        var activity = this.getActivity();

        if (activity instanceof NavigationHost) {
            ((NavigationHost) activity).hideKeyboard();
        }
    }

    protected <T extends NavDirections> void navigate2(T directions) {
        Logger2.debug(tag, "navigate(navDirection)");

        var activity = this.getActivity();

        if (activity instanceof NavigationHost && !activity.isDestroyed()) {
            ((NavigationHost) activity).navigate(directions);
        }
    }

    protected void refreshActivityState() {
        var activity = this.getActivity();

        if (activity instanceof NavigationHost) {
            // The host's navigateBack is posted to the UI thread, and skipped entirely when the
            // activity is null or destroyed.
            this.runOnActivityThread(((NavigationHost) activity)::navigateBack);
        }
    }

    protected void navigateBack() {
        var activity = this.getActivity();

        // Goes through the activity's own back handling, so the host decides what a back press
        // does.
        if (activity != null && this.isAdded()) {
            activity.onBackPressed();
        }
    }

    protected void openAppSettings(@NonNull Context context) {
        var intent  = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Opens settings in its own task, kept out of history and out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The package URI points the settings screen at this app's own details page.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        this.startActivity(intent);
    }

    protected void runOnActivityThread(Runnable action) {
        if (this.getActivity() != null && !this.getActivity().isDestroyed()) {
            this.getActivity().runOnUiThread(action);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Logger2.debug(tag, "onDestroyView() - " + this.toString());

        // Dropping the callback here means a permission result that arrives after the view is gone
        // is ignored.
        this.permissionCallback = null;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results for this fragment's request code are sorted into callback calls.
        if (requestCode == this.permissionRequestCode) {
            var grantedPermissions = this.getGrantedPermissions(permissions, grantResults);

            // An empty denied list means every requested permission was granted, including when
            // nothing was requested.
            if (grantedPermissions.length == 0) {
                if (this.permissionCallback != null) {
                    this.permissionCallback.onGranted();
                }
            } else {
                int deniedNonRationaleCount = 0;

                for (var permission : grantedPermissions) {
                    // Counts denials for which the system no longer offers a rationale. For
                    // example, two denials where one still has a rationale give 1, which is
                    // reported as permanently denied; only a count of 0 is reported as a plain
                    // denial.
                    deniedNonRationaleCount += !this.shouldShowRequestPermissionRationale(permission) ? 1 : 0;
                }

                if (this.permissionCallback != null) {
                    if (deniedNonRationaleCount == 0) {
                        this.permissionCallback.onDenied();
                    } else {
                        this.permissionCallback.onPermanentlyDenied();
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        Logger2.debug(tag, "onStart() - " + this.toString());
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.debug(tag, "onStop() - " + this.toString());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger2.debug(tag, "onViewCreated() - " + this.toString());
        super.onViewCreated(view, savedInstanceState);
        var activity = this.getActivity();
        if (activity instanceof NavigationHost) {
            var s = (NavigationHost) activity;
            // Each new view resets the bottom navigation to this fragment's item and hides any
            // progress left by the previous screen.
            s.setBottomNavigationViewVisibility(getNavigationItemId());
            s.showProgress(false);
        }
    }

    protected void showAlertDialog(@StringRes int title, @StringRes int message, @StringRes int description) {
        // A description of 0 means none, giving the message followed by a newline and an empty
        // string instead of looking up resource 0.
        var concat = String.format("%s\n%s", this.getString(message), (description == 0 ? "" : this.getString(description)));
        if (this.getActivity() != null && !this.getActivity().isDestroyed()) {
            var dialog = new MessageDialog(this.getActivity(), title, concat, R.string.ok);
            dialog.show();
        }
    }

    protected void showMessage(String message) {
        var activity = this.getActivity();

        if (activity instanceof NavigationHost) {
            // Uses the host's bottom navigation view as the anchor; it only takes effect while
            // that view is visible.
            this.showSnackbar(message, ((NavigationHost)activity).getBottomNavigationView());
        }
    }

    protected void showSnackbar(String message, View button) {
        var activity = this.getActivity();

        if (activity instanceof NavigationHost) {
            // Posting to the UI thread lets this run from any thread; the instanceof check here
            // also covers the cast inside displaySnackbar.
            activity.runOnUiThread(() -> this.displaySnackbar(activity, message, button));
        }
    }

    public void showProgress2(boolean show) {
        Logger2.debug(tag, "showProgress()");

        var activity = this.getActivity();

        if (activity instanceof NavigationHost) {
            ((NavigationHost) activity).showProgress(show);
        }
    }
}
