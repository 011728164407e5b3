package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.obmenix.dekraopelapp.R;
import com.synevik.library.BaseLoginFragment;

public class LoginFragment extends BaseLoginFragment {

    private static void setLogoVisibility(View view, boolean isOpen) {
        view.findViewById(R.id.ivLogo).setVisibility(isOpen ? View.GONE : View.VISIBLE);
    }

    private void navigateToAddVehicle() {
        // A fresh activity_main_graph is inflated with addVehicleFragment as the start, then set
        // on the activity's host controller. setGraph navigates to the new start destination,
        // replacing the current stack; a graph equal to the current one (signing in again after a
        // logout) is kept as it is, so the login screen gives way to that start itself.
        NavController parentNavController = Navigation.findNavController(requireActivity(), R.id.activity_main_host_container);
        NavInflater parentNavInflater = parentNavController.getNavInflater();
        NavGraph childGraph = parentNavInflater.inflate(R.navigation.activity_main_graph);
        childGraph.setStartDestination(R.id.addVehicleFragment);
        if (childGraph.equals(parentNavController.getGraph())) {
            parentNavController.navigate(R.id.addVehicleFragment, null, new NavOptions.Builder()
                    .setPopUpTo(R.id.loginFragment, true).setLaunchSingleTop(true).build());
        } else {
            parentNavController.setGraph(childGraph);
        }
    }

    @Override
    protected int getNavigationItemId() {
        return 8;
    }

    @Override
    protected void navigateToHome() {
        View view = getView();

        if (view == null) {
            return;
        }

        // Navigation is posted to the view's queue, so it runs after the current callback returns.
        // It is skipped if the view is already gone, or the fragment by the time it runs.
        view.post(() -> {
            if (isAdded()) navigateToAddVehicle();
        });
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isOpen) {
        super.onKeyboardVisibilityChanged(isOpen);

        Log.d(tag, "onKeyboardChanged() - isOpen: " + isOpen);

        View view = getView();

        if (view == null) {
            return;
        }

        // The view is captured after the null check, so the posted task always has a view to work
        // on.
        view.post(() -> setLogoVisibility(view, isOpen));
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        errorLayout = view.findViewById(R.id.login_notification);
        loadingLayout = view.findViewById(R.id.loadingLayout);
        formLayout = view.findViewById(R.id.login_form);
        emailInput = view.findViewById(R.id.etEmail);
        passwordInput = view.findViewById(R.id.etPassword);
        errorText = view.findViewById(R.id.login_notification_text);
        statusText = view.findViewById(R.id.tvLoadingMessage);
        signInButton = view.findViewById(R.id.btnSignIn);
        // The fragment itself handles the sign-in click, so the base class must implement
        // View.OnClickListener.
        signInButton.setOnClickListener(this);

        return view;
    }

}
