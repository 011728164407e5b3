/*
 * Dialog that shows a user's logos in a three-column grid and hands the tapped one to a listener.
 * onCreateView inflates the views and gets a fragment-scoped ProfileViewModel built for userId.
 * onViewCreated runs after it, then sets the title, creates the adapter and observes the logo
 * LiveData. Each state update toggles the progress bar, and it fills the list on success or shows
 * a toast on error.
 */
package com.synevik.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.entity.LogoEntity;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.dekraopelapp.R;

import java.util.List;

public class UserBackgroundsDialog extends DialogFragment {

    public static final String TAG = "com.synevik.library.tk1";

    private RecyclerView recyclerView;
    private TextView titleView;
    private ProgressBar progressBar;

    private String userId;
    private ProfileViewModel viewModel;

    private LogoAdapter logoAdapter;

    private OnItemClickListener<LogoEntity> logoSelectedListener;

    /**
     * Leaves userId and the listener null, so the view model is built with a null userId and a tap
     * only dismisses.
     */
    public UserBackgroundsDialog() {

    }

    public UserBackgroundsDialog(String userId, OnItemClickListener<LogoEntity> logoSelectedListener) {
        this.userId = userId;
        this.logoSelectedListener = logoSelectedListener;
    }

    private void showDefaultLogoTitle() {
        titleView.setText(R.string.chose_default_logo);
    }

    private void updateProgress(Resource2 resource) {
        progressBar.setVisibility(resource.isLoading() ? View.VISIBLE : View.GONE);
    }

    /**
     * The listener receives null for the view argument; itemView is not passed on.
     */
    private void onLogoSelected(LogoEntity logo, int position, View itemView) {
        if (logoSelectedListener != null) {
            logoSelectedListener.onItemClick(logo, position, null);
        }
        // Dismisses only while state is not yet saved, so a tap after onSaveInstanceState leaves
        // the dialog open.
        if (!isStateSaved()) {
            dismissAllowingStateLoss();
        }
    }

    private void onLogosState(Resource2 resource) {
        // Posted to the progress bar's message queue, so the visibility change happens after the
        // current callback.
        progressBar.post(() -> updateProgress(resource));
        // Status 1 means the data is ready and -1 means an error whose code StatusCode turns into
        // a message; other statuses only update the progress bar.
        if (resource.getStatus() == 1) {
            logoAdapter.submitList((List) resource.getData());
        } else if (resource.getStatus() == -1) {
            Toast.makeText(getContext(), StatusCode.getMessage(resource.getErrorCode()), Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_user_backgrounds, container, false);
        recyclerView = rootView.findViewById(R.id.recycler);
        titleView = rootView.findViewById(R.id.tvTitle);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Uses this fragment's own ViewModelStore, so the view model lives as long as the fragment
        // rather than the activity.
        viewModel = new ViewModelProvider(getViewModelStore(), new ProfileViewModel.ProfileViewModelFactory(userId)).get(ProfileViewModel.class);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.post(this::showDefaultLogoTitle);
        logoAdapter = new LogoAdapter(Glide.with(this),
                (logo, position, itemView) -> onLogoSelected(logo, position, itemView));
        // Observed with the view lifecycle, so updates stop once the dialog's view is destroyed.
        viewModel.getLogosLiveData().observe(getViewLifecycleOwner(), this::onLogosState);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(logoAdapter);
    }
}
