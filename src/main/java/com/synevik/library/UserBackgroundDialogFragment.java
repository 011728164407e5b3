/*
 * Dialog that shows a grid of background images for one profile and reports the user's choice. The
 * constructor captures the profile id and listener. onViewCreated then creates a ProfileViewModel
 * for that profile, attaches an adapter and observes its background list. Each status update
 * toggles the progress bar, fills the grid on success, or shows a toast on error. Choosing an item
 * calls the listener and closes the dialog. Instances recreated without the listener close
 * themselves right away.
 */
package com.synevik.library;

import android.content.Context;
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
import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.dekraopelapp.R;

import java.util.List;

public class UserBackgroundDialogFragment extends DialogFragment {

    /**
     * Tag used to identify this fragment.
     */
    public static final String TAG = "com.synevik.library.ro3";

    private RecyclerView recyclerView;
    private BackgroundAdapter adapter;
    private ProgressBar progressBar;
    private TextView titleView;
    private OnItemClickListener<BackgroundFileEntity> listener;

    private String profileId;

    public UserBackgroundDialogFragment() {

    }


    /**
     * Cancelable only when the user already has a default background. An empty or null value
     * forces a choice before the dialog can be dismissed.
     */
    public UserBackgroundDialogFragment(UserAndSettings userSettings,
                                        OnItemClickListener<BackgroundFileEntity> listener) {
        this.profileId = userSettings.getProfileId();
        this.listener = listener;
        this.setCancelable(userSettings.getDefaultBackground() != null && !userSettings.getDefaultBackground().isEmpty());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style must be set before super.onCreate for the dialog to use it.
        setStyle(
                DialogFragment.STYLE_NO_TITLE,
                R.style.ThemeOverlay_App_MaterialAlertDialog
        );
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_user_backgrounds, container, false);
        recyclerView = view.findViewById(R.id.recycler);
        progressBar = view.findViewById(R.id.progressBar);
        titleView = view.findViewById(R.id.tvTitle);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Frees adapter resources and drops the listener so the dialog no longer holds the caller
        // once its view is gone.
        if (this.adapter != null) {
            this.adapter.release();
        }
        listener = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated through the no-argument constructor, it has no listener to report to: it
        // closes, and its caller opens it again.
        if (listener == null) {
            dismissAllowingStateLoss();
            return;
        }

        initViewModel();
    }

    /**
     * The ViewModel is stored in this fragment's own store, so it lives only as long as the
     * dialog. The factory passes profileId in.
     */
    private void initViewModel() {
        // Posted so the title is set after the view is attached.
        titleView.post(this::setDefaultTitle);
        ProfileViewModel viewModel =
                new ViewModelProvider(
                        getViewModelStore(),
                        new ProfileViewModel.ProfileViewModelFactory(profileId)
                ).get(ProfileViewModel.class);

        this.adapter =
                new BackgroundAdapter(
                        Glide.with(this),
                        this::onBackgroundSelected
                );

        recyclerView.post(this::setupRecycler);

        // Observing with the view lifecycle stops updates once onDestroyView runs.
        viewModel.getBackgroundsLiveData().observe(getViewLifecycleOwner(), this::onStatusChanged);
    }

    private void setDefaultTitle() {
        titleView.setText(R.string.choose_default_background);
    }

    /**
     * The listener is passed null rather than the clicked view. Dismissal is skipped after state
     * is saved to avoid a state-loss transaction.
     */
    private void onBackgroundSelected(
            BackgroundFileEntity fileEntity,
            int position,
            View view
    ) {
        if (listener != null)
            listener.onItemClick(fileEntity, position, null);
        if (!isStateSaved())
            dismissAllowingStateLoss();
    }

    private void setupRecycler() {
        // Three-column vertical grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void updateLoading(Resource2<List<BackgroundFileEntity>> status) {
        // The progress bar is visible only while the status reports loading.
        progressBar.setVisibility(status.isLoading() ? View.VISIBLE : View.GONE);
    }

    private void onStatusChanged(Resource2<List<BackgroundFileEntity>> status) {
        // Posted to the progress bar's queue. Any status other than success or error only updates
        // the loading indicator.
        progressBar.post(() -> updateLoading(status));

        // 1 = success, -1 = error
        if (status.getStatus() == 1) {
            adapter.submitList(status.getData());
        } else if (status.getStatus() == -1) {
            Toast.makeText(getContext(), StatusCode.getMessage(status.getCode()), Toast.LENGTH_SHORT).show();
        }
    }
}
