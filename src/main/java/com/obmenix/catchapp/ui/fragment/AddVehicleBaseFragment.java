/*
 * Abstract add-vehicle screen that inflates the add-vehicle layout and shows the VIN entry area
 * only for a user with the scanner enabled. It sends the keyboard button straight to manual entry
 * and the VIN button to the scanner, but only after the runtime permission check. The view model
 * is built in onViewCreated, and its user LiveData drives visibility while the view lifecycle
 * lasts. Navigation, messages and permission results all go through the base fragment helpers, so
 * the scanner path depends on that class's stored-callback flow.
 */
package com.obmenix.catchapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelProvider;

import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.AppPermissions;
import com.synevik.library.ProcessingFeaturesViewModel;
import com.synevik.library.MessageDialog;

public abstract class AddVehicleBaseFragment extends BaseFragment implements View.OnClickListener {

    private final String logTag = this.getClass().getName();

    protected ProcessingFeaturesViewModel viewModel;

    protected AppCompatImageButton keyboardButton;
    protected AppCompatImageButton vinButton;

    /**
     * A null user counts the same as a user with the scanner disabled, so the VIN layout and its
     * separator line stay GONE until a user with the flag arrives.
     */
    private static void updateVinVisibility(View view, UserEntity user) {
        var isEnabled = user != null && user.isVinScannerEnabled();

        view.findViewById(R.id.layoutVIN).setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.vLine).setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only the two button ids are handled; any other view routed to this listener falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.btnKeyboard -> {
                this.navigateToKeyboard();
            }

            case R.id.btnVin -> {
                this.openVinScanner();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_vehicle, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detaches all child views before the base teardown. A null or non-ViewGroup view fails
        // the instanceof test, so nothing is removed then.
        if (this.getView() instanceof ViewGroup) {
            ((ViewGroup) this.getView()).removeAllViews();
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment's own ViewModelStore, not the activity's. The
        // factory always gets the same fixed profile key string.
        var factory = new ProcessingFeaturesViewModel.Factory("DEFAULT_PROFILE_ID");
        this.viewModel = new ViewModelProvider(this.getViewModelStore(), factory).get(ProcessingFeaturesViewModel.class);

        // Observing with the view lifecycle owner stops updates once the view is destroyed. Each
        // emission re-applies visibility on the view captured here.
        this.viewModel.user.observe(this.getViewLifecycleOwner(), user -> {
            updateVinVisibility(view, user);
        });
    }

    protected void navigateToKeyboard() {
        this.navigate2(AddVehicleFragmentDirections.toNewVehicle());
    }

    protected void openVinScanner() {
        // The base class stores this callback. It calls onGranted at once when every required
        // permission is already held, or later from onRequestPermissionsResult.
        this.requestPermissionsWithCallback(new AppPermissions.PermissionCallback() {
            private void openAppSettings(Context context) {
                AddVehicleBaseFragment.this.openAppSettings(context);
            }

            @Override
            public void onGranted() {
                AddVehicleBaseFragment.this.navigate2(AddVehicleFragmentDirections.toVinScanner());
            }

            @Override
            public void onDenied() {
                AddVehicleBaseFragment.this.showMessage(AddVehicleBaseFragment.this.getString(R.string.permission_not_granted));
            }

            @Override
            public void onPermanentlyDenied() {
                // The dialog is only built while the fragment is still attached and visible,
                // because the permission result can arrive after the user has left this screen.
                var context = AddVehicleBaseFragment.this.getContext();

                if (context != null && AddVehicleBaseFragment.this.isAdded() && AddVehicleBaseFragment.this.isVisible()) {
                    // Confirming the dialog opens the system app-details settings page through the
                    // base helper.
                    var messageDialog = new MessageDialog(context, R.string.permission_not_granted, R.string.open_app_setting_and_grant_permission_manually, () -> this.openAppSettings(context));
                    messageDialog.show();
                }
            }
        });
    }
}
