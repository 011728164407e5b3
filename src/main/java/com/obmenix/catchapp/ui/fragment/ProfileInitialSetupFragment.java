/*
 * Walks the user through the profiles that still need setup. It observes the unset-profile list,
 * shows its first entry and watches that profile's settings. Each settings value goes to
 * loadProfileSettings, whose result enables the view tree and the next button. Next calls
 * refreshUnsetProfiles; whenever the list changes, its first entry is shown, and a null or empty
 * list finishes the activity. Clicking a feature row loads backgrounds or presets for the current
 * profile and opens a picker, and the choice is saved through setDefaultBackground or
 * setDefaultPreset.
 */
package com.obmenix.catchapp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.relation.ProfileAndSettings;
import com.obmenix.catchapp.db.relation.UserAndProfile;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.db.relation.UserBackgrounds;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.button.MaterialButton;
import com.synevik.library.Feature2;
import com.synevik.library.FeatureKey;
import com.synevik.library.OnItemClickListener;
import com.synevik.library.PresetSelectionFragment;
import com.synevik.library.ProfileAdapter;
import com.synevik.library.Resource2;
import com.synevik.library.UserBackgroundDialogFragment;
import com.synevik.library.ViewEnabler;
import com.synevik.library.ProfileInitialSetupViewModel;

import java.util.List;

public class ProfileInitialSetupFragment extends BaseFragment
        implements OnItemClickListener<FeatureKey> {

    private ProfileInitialSetupViewModel viewModel;

    /**
     * Holds the LiveData of the profile currently shown, so its observer can be removed before the
     * next profile is observed; otherwise the earlier profile's updates would keep rebinding the
     * same views.
     */
    private LiveData<ProfileAndSettings> profileSettingsSource;

    private static void updateNextButton(ProfileAdapter assignedAdapter, View rootView,
                                         TextView unsupportedUserTypeText,
                                         MaterialButton nextButton, boolean presetAvailable,
                                         boolean bgAvailable,
                                         Resource2 res) {
        // status 1 means success
        if (res.getStatus() == 1) {
            // The cast assumes the data is a UserAndProfile whenever the status is success. A
            // result with any other status leaves the views unchanged.
            UserAndProfile config = (UserAndProfile) res.getData();
            assignedAdapter.updateProfile(config);
            // Only the "user" mode, in any case, counts as supported: "USER" enables the views,
            // while "admin" disables the whole tree and shows the warning text.
            boolean supportedUserType = "user"
                    .equalsIgnoreCase(config.getUserAndSettings().getUserSettingsMode());
            ViewEnabler.setEnabledRecursive(rootView, supportedUserType);
            unsupportedUserTypeText.setVisibility(supportedUserType ?
                    View.GONE : View.VISIBLE);
            // The button needs all three: a supported user type, plus a default preset and a
            // default background from the settings captured in bindProfileSettings.
            nextButton.setEnabled(supportedUserType && presetAvailable && bgAvailable);
        }
    }

    private void bindProfileSettings(TextView profileNameText, ProfileAdapter assignedAdapter,
                                     View rootView, TextView unsupportedUserTypeText,
                                     MaterialButton nextButton, ProfileAndSettings current) {
        if (current == null || current.userSettings == null) return;
        // Both flags are fixed when this settings value arrives; the callback uses these values
        // even if the settings change before the result comes back.
        final boolean presetAvailable = current.userSettings.getDefaultPreset() != null;
        final boolean bgAvailable = current.userSettings.getDefaultBackground() != null;
        profileNameText.setText(current.profile.getName());
        viewModel.loadProfileSettings(current,
                res -> updateNextButton(assignedAdapter, rootView, unsupportedUserTypeText,
                        nextButton, presetAvailable, bgAvailable, res));
    }

    private void bindProfiles(TextView profileNameText, MaterialButton nextButton,
                              ProfileAdapter assignedAdapter, View rootView, TextView unsupportedUserTypeText,
                              List<ProfileAndSettings> list) {
        if (list == null || list.isEmpty()) {
            finishActivity();
            return;
        }
        // Only the first unset profile is handled at a time.
        ProfileAndSettings current = list.get(0);
        profileNameText.setText(current.profile.getName());
        // The label says Finish when one profile is left and Next otherwise; the click handler is
        // the same in both cases.
        if (list.size() == 1)
            nextButton.setText(R.string.finish);
        else
            nextButton.setText(R.string.next);

        if (profileSettingsSource != null)
            profileSettingsSource.removeObservers(getViewLifecycleOwner());
        profileSettingsSource = viewModel.observeProfile(current.profile.getId());
        profileSettingsSource
                .observe(getViewLifecycleOwner(),
                        s -> bindProfileSettings(profileNameText, assignedAdapter, rootView,
                                unsupportedUserTypeText, nextButton, s));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_initial_setup, container, false);
    }

    private void onNextClicked(View view) {
        viewModel.refreshUnsetProfiles();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        TextView profileNameText = view.findViewById(R.id.tvTitle);
        TextView unsupportedUserTypeText = view.findViewById(R.id.tvUnsupportedUserType);
        MaterialButton nextButton = view.findViewById(R.id.mbNext);
        // Scoped to this fragment, so the view model survives configuration changes but not
        // removal of the fragment.
        viewModel = new ViewModelProvider(this).get(ProfileInitialSetupViewModel.class);

        // This fragment is the click listener, so row clicks reach onItemClick.
        final ProfileAdapter assignedAdapter = new ProfileAdapter(Glide.with(this), this);

        recyclerView.setAdapter(assignedAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(),
                DividerItemDecoration.VERTICAL));

        viewModel.getUnsetProfiles()
                .observe(getViewLifecycleOwner(),
                        p -> bindProfiles(profileNameText, nextButton, assignedAdapter, view,
                                unsupportedUserTypeText, p));

        nextButton.setOnClickListener(this::onNextClicked);
    }

    private void onBackgroundSelected(BackgroundFileEntity bg, int position, View view) {
        viewModel.setDefaultBackground(bg);
    }

    protected void loadBackgrounds(String id) {
        viewModel.loadBackgrounds(id, res -> handleBackgrounds(res));
    }

    private void handleBackgrounds(Resource2 res) {
        // A missing result or missing data is ignored without a message.
        if (res == null || res.getData() == null) {
            return;
        }

        List<BackgroundFileEntity> backgrounds = ((UserBackgrounds) res.getData()).getBackgrounds();
        UserAndSettings active = ((UserBackgrounds) res.getData()).getUserAndSettings();

        // Null or empty backgrounds give an alert; otherwise the picker opens with the active
        // settings.
        if (backgrounds == null || backgrounds.isEmpty())
            showAlertDialog(R.string.no_backgrounds, R.string.no_assigned_backgrounds,
                    R.string.contact_support);
        else
            showBackgroundDialog(active);
    }

    private void showBackgroundDialog(UserAndSettings active) {
        if (active == null) return;
        FragmentManager fm = getChildFragmentManager();
        // Any dialog already open under the same tag is dismissed first, so repeated clicks do not
        // stack copies. Allowing state loss lets the dismissal work even after state has been
        // saved.
        Fragment fragment = fm.findFragmentByTag(UserBackgroundDialogFragment.TAG);
        if (fragment instanceof DialogFragment)
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        new UserBackgroundDialogFragment(active, this::onBackgroundSelected)
                .show(getChildFragmentManager(), UserBackgroundDialogFragment.TAG);
    }

    private void assignCameraPreset(Resource2 res) {
        // Ignored unless the status is success and a preset came back.
        if (res.getStatus() == 1 && res.getData() != null) {
            // The settings are read when the callback fires, not when the picker was opened.
            viewModel.setDefaultPreset(viewModel.getCurrentSettings(), (CameraPresetEntity) res.getData());
        }
    }

    private void showPresetPicker(Resource2 res) {
        // A null result, missing data or an empty list all lead to the alert; non-empty data must
        // be a List for the cast.
        if (res == null || res.getData() == null || ((List) res.getData()).isEmpty())
            showAlertDialog(R.string.no_preset, R.string.no_assigned_presets_for_account,
                    R.string.contact_support);
        else {
            // viewModel.getCurrentSettings().A() must be non-null here.
            String accountId = viewModel.getCurrentSettings().getUserAndSettings().getProfileId();
            // The picker reports its selection through assignCameraPreset.
            PresetSelectionFragment fragment = new PresetSelectionFragment(accountId, null, Boolean.TRUE,
                    this::assignCameraPreset);
            fragment.show(getChildFragmentManager(), PresetSelectionFragment.TAG);
        }
    }

    protected void loadPresets() {
        // Reads the profile id from the current settings, which must be set by the time a row can
        // be clicked.
        viewModel.loadPresets(viewModel.getCurrentSettings().getUserAndSettings().getProfileId(), this::showPresetPicker);
    }

    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null)
            activity.finish();
    }

    @Override
    public void onItemClick(FeatureKey item, int position, View view) {
        Feature2 setting = item.getSetting();
        // Keys other than the default background and the active preset do nothing.
        if (FeatureKey.DEFAULT_BACKGROUND.equals(setting))
            loadBackgrounds(viewModel.getCurrentSettings().getUserAndSettings().getProfileId());
        else if (FeatureKey.ACTIVE_PRESET.equals(setting))
            loadPresets();
    }
}
