/*
 * Receives events from a FeatureAdapter for SetupProcessingFeaturesFragment and turns them into
 * messages, a tutorial dialog or a credit-total update. It holds the fragment and the credits
 * TextView given at construction. The view may be null; credit totals are then not shown, but
 * committed changes still go through the fragment.
 */
package com.obmenix.catchapp.ui.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obmenix.catchapp.db.model.Feature;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.FeatureAdapter;
import com.synevik.library.TutorialDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.List;

class FeatureCallback implements FeatureAdapter.Listener {

    final SetupProcessingFeaturesFragment fragment;
    final TextView view;

    FeatureCallback(SetupProcessingFeaturesFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onPlatform360Selected(Feature feature) {
        // Enabled features get the message that the feature is required for the background
        // platform, and disabled ones get the message that it is supported only there.
        fragment.showMessage(fragment.getString(feature.isEnabled()
                ? R.string.feature_required_for_background_platform
                : R.string.feature_supported_only_for_background_platform));
    }

    @Override
    public void onFeatureInfoRequested(Feature feature) {
        // Does nothing once the activity is gone, so no dialog is shown against a destroyed
        // activity.
        if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed()) {
            final FragmentManager manager = fragment.getChildFragmentManager();
            final Fragment existingDialog = manager.findFragmentByTag(TutorialDialog.TAG);

            // A tutorial dialog already shown under the same tag is dismissed first, so a second
            // request replaces it instead of stacking another.
            if (existingDialog instanceof TutorialDialog) {
                ((TutorialDialog) existingDialog).dismiss();
            }

            // A null or empty image URL gets the preview-not-available message instead of a
            // dialog.
            if (feature.getImageUrl() != null && !feature.getImageUrl().isEmpty()) {
                TutorialDialog.newInstance(feature).show(fragment.getChildFragmentManager(), TutorialDialog.TAG);
            } else {
                fragment.showMessage(fragment.getString(R.string.tutorial_preview_not_available));
            }
        }
    }

    @Override
    public void onSettingsRequested() {

    }

    @Override
    public void onFeaturesChanged(List<Feature> enabledFeatures, float requiredCredits, boolean commitChanges) {
        if (view != null) {
            // The pattern keeps at most two decimals and drops trailing zeros, so 2.5 shows as
            // "2.5" and 3.0 shows as "3". The float is widened through BigDecimal.valueOf before
            // formatting.
            final Format tempFormat = new DecimalFormat("0.##");
            view.setText(String.format("%s: %s",
                    fragment.getString(R.string.required_credits), tempFormat.format(BigDecimal.valueOf(requiredCredits))));
        }

        // The chosen features are saved through the fragment only when commitChanges is true, that
        // is when the user toggled one.
        if (commitChanges) {
            SetupProcessingFeaturesFragment.refreshFeatures(fragment);
        }
    }
}
