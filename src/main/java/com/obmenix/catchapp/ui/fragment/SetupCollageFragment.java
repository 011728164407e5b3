/*
 * Lets the user pick a collage for a camera preset, give each collage position a target, fill in
 * the collage's text fields and save the result. The view model is built from the preset and
 * profile ids in the navigation arguments, and observers on it fill in the preset name, the
 * collage list, the selected-collage state, the positions and the texts. A position click opens a
 * TargetSelectionDialog that writes its pick straight into that position object. The positions
 * adapter's list is therefore the working copy that validateAndSave later reads and checks. The
 * save runs inside a LoadingDialog and ends with refreshActivityState whether or not it succeeds.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.catchapp.db.entity.CollageEntity;
import com.obmenix.catchapp.db.relation.CollagePositionPreview;
import com.obmenix.catchapp.db.relation.CollageTextPreview;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.ui.dialog.TargetSelectionDialog;
import com.obmenix.catchapp.util.KeyboardEventListener;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synevik.library.hu;
import com.synevik.library.SetupCollageFragmentArgs;
import com.synevik.library.mu;
import com.synevik.library.Logger2;
import com.synevik.library.su;
import com.synevik.library.tu;
import com.synevik.library.LoadingDialog;
import com.synevik.library.Resource2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SetupCollageFragment extends BaseFragment {

    /**
     * Used both as the log tag and as the fragment tag for the target dialog.
     */
    private final String tag4 = getClass().getName();

    private RecyclerView collagesRecycler;
    private mu collagesAdapter;
    private RecyclerView positionsRecycler;
    private hu positionsAdapter;
    private RecyclerView textsRecycler;
    private tu textAdapter;
    private TextView presetNameText;
    private TextView positionExplanationText;
    private MaterialButton saveButton;

    private su viewModel;
    private LoadingDialog progressDialog;
    private TargetSelectionDialog targetDialog;

    /**
     * Click handler bound in onViewCreated; the clicked view is not used.
     */
    private void onSaveClicked(View view) {
        validateAndSave();
    }

    private void validateAndSave() {
        // Hides the keyboard first, even when validation then fails.
        KeyboardEventListener.hideSoftInput(requireContext(), getView());
        // Both adapters stay null until onViewCreated has run with arguments, and this check
        // returns early while they do.
        if (positionsAdapter == null || textAdapter == null) {
            return;
        }

        List<CollagePositionPreview> positions = positionsAdapter.g();
        List<CollageTextPreview> texts = textAdapter.f();

        List<Integer> savedPositions = new ArrayList<>();

        // Every position needs a target, and no target may be used twice.
        if (positions != null) {
            for (CollagePositionPreview position : positions) {
                // A position of 0 counts as unassigned. For example, positions [2, 0] stop at the
                // second entry with the select-all message. Positions [3, 3] pass the first entry
                // and stop at the second with the duplicate message.
                if (position.getPosition() == 0) {
                    showSnackbar(getString(R.string.must_select_all_target_positions), saveButton);
                    return;
                }
                if (savedPositions.contains(position.getPosition())) {
                    showSnackbar(getString(R.string.cant_select_two_same_targets_for_collage), saveButton);
                    return;
                } else {
                    savedPositions.add(position.getPosition());
                }
            }

            savedPositions.clear();
        }

        if (texts != null) {
            for (CollageTextPreview text : texts) {
                // Only fields marked required are checked. A null or empty value stops the save,
                // and the message names the field's key.
                if (text.isRequired()) {
                    if (text.getValue() == null || text.getValue().isEmpty()) {
                        showSnackbar(String.format(getString(R.string.required_filed_cant_be_empty) + ": %s", text.getKeyName()), saveButton);
                        return;
                    }
                }
            }
        }

        // The save runs as the loading dialog's task, using the same lists that were just validated.
        progressDialog = new LoadingDialog(getContext());
        progressDialog.run(() -> assignCollage(positions, texts));
    }

    /**
     * Runs as the LoadingDialog task. The snackbar shows either the success text or the
     * exception's message.
     */
    private void assignCollage(List<CollagePositionPreview> positions, List<CollageTextPreview> texts) {
        try {
            viewModel.I(positions, texts);
            showSnackbar(getString(R.string.collage_successfully_assigned), saveButton);
        } catch (Exception e) {
            Logger2.error(tag4, e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            showSnackbar(e.getMessage(), saveButton);
        } finally {
            // progressDialog is null after onDestroyView, so a save that finishes after the view
            // is gone skips the dismiss. refreshActivityState still runs in every case.
            if (progressDialog != null && getActivity() != null && !getActivity().isDestroyed()) {
                progressDialog.dismiss();
            }
            refreshActivityState();
        }
    }

    private void showPresetName(CameraPresetEntity preset) {
        presetNameText.setText(preset.getName());
    }

    private void onPresetChanged(CameraPresetEntity preset) {
        if (preset != null) {
            // Ignores a null preset. The name is set through post, so it runs from the view's
            // message queue.
            presetNameText.post(() -> showPresetName(preset));
        }
    }

    private static boolean isCollage(CollageEntity collage) {
        // Only entries whose type equals "collage" exactly pass this check; a null type does not
        // match.
        return Objects.equals(collage.getType(), "collage");
    }

    private void onCollageClicked(CollageEntity collage, int position, View view) {
        Logger2.debug(tag4, "onItemClick() - item: " + collage);
        viewModel.J(collage);
    }

    private void onCollagesLoaded(Resource2<List<CollageEntity>> resource) {
        // Status 1 shows only the collage-type entries. Status -1 shows the error text for the
        // code while attached. The progress indicator follows isLoading() on every update.
        if (resource.getStatus() == 1) {
            final List<CollageEntity> items = resource.getData().stream()
                    .filter(SetupCollageFragment::isCollage)
                    .collect(Collectors.toList());
            collagesAdapter.submitList(items);
        } else if (resource.getStatus() == -1 && getContext() != null) {
            showMessage(StatusCode.getMessage(resource.getErrorCode()));
        }
        showProgress2(resource.isLoading());
    }

    private void onPositionClicked(CollagePositionPreview position, int offset, View view) {
        showTargetDialog(position, viewModel.A());
    }

    private void updatePositionVisibility(String collageId) {
        // A collage id of "0" hides the explanation text; any other id shows it.
        int visibility = Objects.equals(collageId, "0") ? View.GONE : View.VISIBLE;
        positionExplanationText.setVisibility(visibility);
    }

    private void onSelectedCollageChanged(CollageEntity collage) {
        // A null collage, or one with a null id, maps to "0", which hides the explanation text.
        String collageId = collage != null && collage.getId() != null ? collage.getId() : "0";
        collagesAdapter.l(collageId);
        positionExplanationText.post(() -> updatePositionVisibility(collageId));

        // The position and text lists appear only for a collage of type "collage". For example, a
        // selected entry of another type with id "12" keeps the explanation visible but hides both
        // lists.
        if (collage == null || !Objects.equals(collage.getType(), "collage")) {
            positionsRecycler.setVisibility(View.GONE);
            textsRecycler.setVisibility(View.GONE);
        } else {
            positionsRecycler.setVisibility(View.VISIBLE);
            textsRecycler.setVisibility(View.VISIBLE);
        }
    }

    private void submitPositions(List<CollagePositionPreview> positions) {
        positionsAdapter.submitList(positions);
    }

    @Override
    protected int getNavigationItemId() {
        return 8;
    }

    private void submitTexts(List<CollageTextPreview> texts) {
        textAdapter.submitList(texts);
    }

    private void showTargetDialog(CollagePositionPreview position, String presetId) {
        // A new dialog replaces the field on every click. Its pick is copied into the clicked
        // position object itself, which is why the whole adapter is refreshed rather than a new
        // list submitted.
        targetDialog = new TargetSelectionDialog((target, offset, view) -> {
            position.setPosition(target.getPosition());
            position.setLocalTutorialPath(target.getLocalTutorialPath());
            positionsAdapter.notifyDataSetChanged();
            // Dismissal is skipped once state is saved or the activity is gone, and
            // dismissAllowingStateLoss keeps a late pick from failing on state loss.
            if (targetDialog != null
                    && !targetDialog.isStateSaved()
                    && getActivity() != null
                    && !getActivity().isDestroyed()) {
                targetDialog.dismissAllowingStateLoss();
            }
        });

        // The preset id passed in and the view model's value are stored under the keys "presetId"
        // and "profileId" for the dialog.
        Bundle bundle = new Bundle();
        bundle.putString("presetId", presetId);
        bundle.putString("profileId", viewModel.B());
        targetDialog.setArguments(bundle);
        targetDialog.show(getChildFragmentManager(), tag4);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout and looks up views; adapters, the click listener and observers
        // are attached in onViewCreated.
        final View view = inflater.inflate(R.layout.fragment_setup_collage, container, false);
        collagesRecycler = view.findViewById(R.id.recyclerCollages);
        positionsRecycler = view.findViewById(R.id.recyclerPosition);
        textsRecycler = view.findViewById(R.id.recyclerTexts);
        presetNameText = view.findViewById(R.id.tvPresetName);
        positionExplanationText = view.findViewById(R.id.tvPositionExplanation);
        saveButton = view.findViewById(R.id.btnSave);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapters may still be null if onViewCreated returned early for missing arguments.
        if (positionsAdapter != null) {
            positionsAdapter.l();
        }
        if (collagesAdapter != null) {
            collagesAdapter.k();
        }
        // Detaching the adapters unhooks them from these recyclers, since the fragment and its
        // adapter fields outlive the view.
        positionsRecycler.setAdapter(null);
        collagesRecycler.setAdapter(null);
        textsRecycler.setAdapter(null);
        if (saveButton != null) {
            saveButton.setOnClickListener(null);
        }

        // Setting progressDialog to null also tells a running assignCollage not to dismiss it
        // later.
        if (progressDialog != null) {
            if (progressDialog.isShowing() && getActivity() != null && !getActivity().isDestroyed()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }

        if (targetDialog != null) {
            // The target dialog is closed only while it is still added and the activity lives; the
            // field keeps the instance.
            if (targetDialog.isAdded() && getActivity() != null && !getActivity().isDestroyed()) {
                targetDialog.dismissAllowingStateLoss();
            }
        }
        saveButton = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments nothing is wired: there is no view model, no adapters, no save
        // listener and no observers.
        if (getArguments() == null) {
            return;
        }

        final String presetId = SetupCollageFragmentArgs.fromBundle(getArguments()).getPresetId();
        final String profileId = SetupCollageFragmentArgs.fromBundle(getArguments()).getProfileId();
        // The view model lives in the fragment's own store, so it survives view recreation but not
        // the fragment. Its factory receives both ids.
        viewModel = new ViewModelProvider(getViewModelStore(), new su.a(presetId, profileId))
                .get(su.class);

        collagesAdapter = new mu(
                Glide.with(this),
                this::onCollageClicked);

        collagesRecycler.setAdapter(collagesAdapter);

        positionsAdapter = new hu(
                Glide.with(this),
                this::onPositionClicked);

        positionsRecycler.setAdapter(positionsAdapter);

        textAdapter = new tu();
        textsRecycler.setAdapter(textAdapter);

        saveButton.setOnClickListener(this::onSaveClicked);

        // Observers use the view lifecycle owner, so they stop delivering after onDestroyView,
        // when the view fields they touch are released.
        viewModel.n.observe(getViewLifecycleOwner(), this::onPresetChanged);
        viewModel.p.observe(getViewLifecycleOwner(), this::onCollagesLoaded);
        viewModel.C().observe(getViewLifecycleOwner(), this::onSelectedCollageChanged);
        viewModel.r.observe(getViewLifecycleOwner(), this::submitPositions);
        viewModel.t.observe(getViewLifecycleOwner(), this::submitTexts);
    }
}
