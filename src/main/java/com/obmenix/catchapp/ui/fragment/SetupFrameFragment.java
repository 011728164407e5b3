/*
 * Lets the user choose a frame for a camera preset and decide which of the preset's camera targets
 * use it. A view model built from the preset and profile ids in the navigation arguments feeds the
 * preset, the frame list and the targets into two adapters. The frame adapter's selected id is the
 * value that frame clicks and preset updates read and write. When the user picks frame "0", the
 * targets are hidden and the same bulk update runs with false, as when the select-all switch is
 * turned off. Bulk updates call activateFrameOnTargets, then saveFrameOnTargets on success, inside
 * a LoadingDialog.
 */
package com.obmenix.catchapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.CameraTargetEntity;
import com.obmenix.catchapp.db.relation.FrameAndFiles;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.dekraopelapp.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synevik.library.Logger2;
import com.synevik.library.FrameAdapter;
import com.synevik.library.SetupFrameViewModel;
import com.synevik.library.PresetTargetAdapter;
import com.synevik.library.LoadingDialog;
import com.synevik.library.Resource2;
import com.synevik.library.SetupFrameFragmentArgs;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SetupFrameFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private RecyclerView framesRecycler;
    private FrameAdapter frameAdapter;
    private RecyclerView targetsRecycler;
    private PresetTargetAdapter targetAdapter;
    private TextView presetNameText;
    private TextView progressText;
    private SwitchCompat selectAllSwitch;
    private TextView targetExplanationText;

    private SetupFrameViewModel viewModel;

    private void showPresetName(CameraPresetEntity preset) {
        presetNameText.setText(preset.getName());
    }

    /**
     * The preset's frame id becomes the adapter's selection. The targets are shown or hidden from
     * it without running the bulk update, since no user click caused the change.
     */
    private void onPresetChanged(CameraPresetEntity preset) {
        presetNameText.post(() -> showPresetName(preset));
        frameAdapter.setSelectedId(preset.getFrameId());
        updateTargetVisibility(frameAdapter.getSelectedId(), false);
    }

    private void onFramesLoaded(Resource2<List<FrameAndFiles>> resource) {
        // Status 1 submits the frames, and status -1 shows the resource's own message. The
        // progress indicator follows isLoading() on every update.
        if (resource.getStatus() == 1) {
            frameAdapter.submitList(resource.getData());
        }
        else if (resource.getStatus() == -1) {
            showMessage(resource.getMessage());
        }
        showProgress2(resource.isLoading());
    }

    private void onTargetsLoaded(List<CameraTargetEntity> cameraTargets) {
        // The list is submitted even when null or empty, but in that case the switch is left as it
        // was.
        targetAdapter.submitList(cameraTargets);

        if (cameraTargets == null || cameraTargets.isEmpty()) {
            return;
        }

        // A holder is used because the posted lambda needs an effectively final value. For
        // example, three targets with one whose isUseFrame() is false give false, so the switch
        // shows unchecked with the select-all text.
        final AtomicBoolean allSelected = new AtomicBoolean(true);

        for (CameraTargetEntity target : cameraTargets) {
            if (!target.isUseFrame()) {
                allSelected.set(false);
                break;
            }
        }

        selectAllSwitch.post(() -> updateSelectAllSwitch(allSelected));
    }

    private void updateSelectAllSwitch(AtomicBoolean allSelected) {
        // The listener is removed while the state is set, so this programmatic change does not
        // reach onCheckedChanged and start a bulk update.
        selectAllSwitch.setOnCheckedChangeListener(null);
        selectAllSwitch.setChecked(allSelected.get());
        selectAllSwitch.setText(getText(allSelected.get() ? R.string.deselect_all : R.string.select_all));
        selectAllSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getNavigationItemId() {
        return 8;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // The label is updated on the posted callback, and the actual change is applied through
        // showConfirmDialog.
        selectAllSwitch.post(() -> updateSelectAllText(checked));

        showConfirmDialog(checked);
    }

    private void updateSelectAllText(boolean checked) {
        selectAllSwitch.setText(getText(checked ? R.string.deselect_all : R.string.select_all));
    }

    /**
     * Returns without doing anything when detached. Otherwise it runs applyFrameSelection through
     * LoadingDialog and shows that dialog.
     */
    private void showConfirmDialog(boolean isChecked) {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        LoadingDialog loadingDialog = new LoadingDialog(context);
        // The task receives the dialog so it can close it from its own finally block.
        loadingDialog.run(() -> applyFrameSelection(isChecked, loadingDialog));
        loadingDialog.show();
    }

    /**
     * saveFrameOnTargets() runs only when activateFrameOnTargets() returns status 1 with true.
     * Status 1 with false or null changes nothing and shows nothing. Status -1 shows the status
     * message. Exceptions are logged and reported but not shown. The dialog is closed in every
     * case while the activity lives.
     */
    private void applyFrameSelection(boolean isChecked, LoadingDialog loadingDialog) {
        try {
            // isChecked is passed unchanged to both view model calls.
            final Resource2<Boolean> result = viewModel.activateFrameOnTargets(isChecked);

            if (result.getStatus() == 1 && result.getData() != null) {
                if (result.getData()) {
                    viewModel.saveFrameOnTargets(isChecked);
                    return;
                }
            }

            if (result.getStatus() == -1) {
                showMessage(StatusCode.getMessage(result.getErrorCode()));
            }
        } catch (Exception e) {
            Logger2.error(tag, "" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void onFrameClicked(FrameAndFiles frame, int position, View view) {
        // Clicks that arrive after the fragment is detached are ignored.
        if (!isAdded()) {
            return;
        }
        final String frameId = frame.getId();
        // The old id is read before the selection is overwritten, because replaceFrame needs both.
        // For example, going from frame "5" to "0" calls replaceFrame("5", "0"), then hides the
        // targets and runs the bulk update with false.
        final String oldFrameId = frameAdapter.getSelectedId();
        frameAdapter.setSelectedId(frameId);

        viewModel.replaceFrame(oldFrameId, frameId);

        updateTargetVisibility(frameId, true);
    }

    private void onTargetClicked(CameraTargetEntity target, int position, View view) {
        if (!isAdded()) {
            return;
        }
        viewModel.toggleTargetFrame(target, position);
        // The target is passed as the change payload, so only that row is rebound.
        targetAdapter.notifyItemChanged(position, target);
    }

    private void updateTargetVisibility(String frameId, boolean isRequired) {
        // Frame id "0" means no frame is selected.
        if ("0".equalsIgnoreCase(frameId)) {
            targetsRecycler.setVisibility(View.GONE);
            targetExplanationText.setVisibility(View.GONE);
            targetAdapter.setFrameChosen(false);

            // isRequired is true only for a user's frame click, so loading a preset whose frame is
            // "0" hides the targets without running the update.
            if (isRequired) {
                showConfirmDialog(false);
            }
        } else {
            // A null frame id also lands here, because "0".equalsIgnoreCase(null) is false.
            targetsRecycler.setVisibility(View.VISIBLE);
            targetExplanationText.setVisibility(View.VISIBLE);
            targetAdapter.setFrameChosen(true);
        }
    }

    /**
     * Static helper run through post, so the visibility changes from the layout's message queue.
     */
    private static void updateWaitingVisibility(ConstraintLayout waitingLayout, Resource2<Boolean> resource) {
        waitingLayout.setVisibility(resource.isLoading() ? View.VISIBLE : View.GONE);
    }

    private void onWaitingStateChanged(View view, Resource2<Boolean> resource) {
        // Status -1 shows a message. The waiting layout's visibility follows isLoading() on every
        // update.
        if (resource.getStatus() == -1 && getContext() != null) {
            showMessage(StatusCode.getMessage(resource.getErrorCode()));
        }

        // The layout is looked up on each update from the root view captured in onViewCreated.
        final ConstraintLayout waitingLayout = view.findViewById(R.id.clWaitingLayout);
        waitingLayout.post(() -> updateWaitingVisibility(waitingLayout, resource));
    }

    private void showFrameError(Resource2<Boolean> resource) {
        // Errors are shown only while the fragment is attached.
        if (resource.getStatus() == -1 && getContext() != null) {
            showMessage(StatusCode.getMessage(resource.getErrorCode()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout and looks up views; the progress text is filled in
        // onViewCreated.
        final View view = inflater.inflate(R.layout.fragment_frame_setup, container, false);
        framesRecycler = view.findViewById(R.id.recyclerFrames);
        targetsRecycler = view.findViewById(R.id.recyclerTargets);
        presetNameText = view.findViewById(R.id.tvPresetName);
        selectAllSwitch = view.findViewById(R.id.scSelectAll);
        progressText = view.findViewById(R.id.tvProgressMessage);
        targetExplanationText = view.findViewById(R.id.tvTargetExplanation);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Click listeners are cleared, and the recyclers and switch are released, since the
        // fragment and its adapters outlive this view.
        if (frameAdapter != null) {
            frameAdapter.clearClickListener();
        }
        if (targetAdapter != null) {
            targetAdapter.clearClickListener();
        }
        if (targetsRecycler != null) {
            targetsRecycler.setAdapter(null);
        }
        targetsRecycler = null;
        if (framesRecycler != null) {
            framesRecycler.setAdapter(null);
        }
        framesRecycler = null;
        if (selectAllSwitch != null) {
            selectAllSwitch.setOnCheckedChangeListener(null);
        }
        selectAllSwitch = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressText.setText(R.string.updating_frame_data);
        // Adapters are attached before the argument check, so the lists exist even without
        // arguments. The view model and observers then stay unset.
        frameAdapter = new FrameAdapter(
                Glide.with(this),
                this::onFrameClicked);

        framesRecycler.setAdapter(frameAdapter);

        targetAdapter = new PresetTargetAdapter(
                Glide.with(this),
                this::onTargetClicked);

        targetsRecycler.setAdapter(targetAdapter);

        if (getArguments() == null) {
            return;
        }

        final String presetId = SetupFrameFragmentArgs.fromBundle(getArguments()).getPresetId();
        final String profileId = SetupFrameFragmentArgs.fromBundle(getArguments()).getProfileId();
        // The view model lives in the fragment's own store and gets the preset and profile ids
        // through its factory.
        viewModel = new ViewModelProvider(getViewModelStore(), new SetupFrameViewModel.Factory(presetId, profileId))
                .get(SetupFrameViewModel.class);

        // Observers are bound to the view lifecycle, so callbacks stop once onDestroyView has
        // released the views.
        viewModel.preset.observe(getViewLifecycleOwner(), this::onPresetChanged);
        viewModel.frames.observe(getViewLifecycleOwner(), this::onFramesLoaded);
        viewModel.targets.observe(getViewLifecycleOwner(), this::onTargetsLoaded);
        // The root view is captured so onWaitingStateChanged can find the waiting layout inside
        // it.
        viewModel.getWaiting().observe(getViewLifecycleOwner(), resource -> onWaitingStateChanged(view, resource));
        viewModel.getFailures().observe(getViewLifecycleOwner(), this::showFrameError);
    }
}
