/*
 * Edits a profile's background settings: exterior crop type, background type and default
 * background file. A BackgroundSettingsViewModel, keyed by the profile id in the arguments, feeds
 * LiveData to observers that check toggle buttons, show or hide options and fill the recycler.
 * User choices go back through the view model's setters. Save shows a LoadingDialog whose callback
 * calls fetchUserSettings and posts the result to the main-thread handler. Cancel posts a reload.
 * Views and the handler come from onCreateView, so it must run before onViewCreated registers the
 * observers.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.entity.BackgroundFileEntity;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.synevik.library.BackgroundAdapter;
import com.synevik.library.BackgroundSettingsViewModel;
import com.synevik.library.Logger2;
import com.synevik.library.LoadingDialog;
import com.synevik.library.ProfileIdArgs;
import com.synevik.library.Resource2;

import java.util.List;

public class BackgroundSetupFragment extends BaseFragment {

    /**
     * Stays null when the arguments carry no profile id. The check listeners and the save and
     * cancel handlers then return at once.
     */
    private BackgroundSettingsViewModel viewModel;

    private TextView additionalInfoText;
    private MaterialButtonToggleGroup backgroundTypeGroup;
    private MaterialButtonToggleGroup exteriorCropGroup;
    private MaterialButton cancelButton;
    private MaterialButton saveButton;

    private RecyclerView recycler;
    private BackgroundAdapter adapter;

    private LoadingDialog loadingDialog;
    /**
     * Created on the main looper in onCreateView. Results posted through it are handled on the
     * main thread, whatever thread LoadingDialog calls back on.
     */
    private Handler handler;
    /**
     * Bound to this fragment by Glide.with(this) and passed to BackgroundAdapter for its image
     * loads.
     */
    private RequestManager glideManager;

    /**
     * Kept as fields so the same listener instance is added in onCreateView and removed and added
     * again in selectCropType and selectBackgroundType.
     */
    private final MaterialButtonToggleGroup.OnButtonCheckedListener cropTypeListener =
            (group, checkedId, isChecked) -> onCropTypeChecked(group, checkedId, isChecked);

    private final MaterialButtonToggleGroup.OnButtonCheckedListener backgroundTypeListener =
            (group, checkedId, isChecked) -> onBackgroundTypeChecked(group, checkedId, isChecked);

    // Allows the crop type buttons to wrap their labels over up to three lines
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Runs on every layout pass, so buttons added later also get the three-line limit.
        // Children that are not MaterialButton are skipped, and so are buttons that have the limit
        // already: setting it requests another layout pass.
        @Override
        public void onGlobalLayout() {
            for (int i = 0; i < exteriorCropGroup.getChildCount(); i++) {
                View view = exteriorCropGroup.getChildAt(i);
                if (view instanceof MaterialButton && ((MaterialButton) view).getMaxLines() != 3) {
                    ((MaterialButton) view).setMaxLines(3);
                }
            }
        }
    };

    /**
     * A toggle group reports both the newly checked button and the one it unchecks. Only isChecked
     * true is acted on, so a switch from full to half sends "half" alone. Ids outside the four
     * crop buttons are ignored.
     */
    private void onCropTypeChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (viewModel == null || !isChecked) {
            return;
        }

        Logger2.debug(tag, "cropTypeCheckedListener() - checkedId: " + checkedId + ";  isChecked: " + isChecked);

        // The strings sent here must match the ones selectCropType compares. For example,
        // mbHalfBlurCrop sends "halfBlur", and "halfBlur" checks mbHalfBlurCrop again.
        if (R.id.mbFullCrop == checkedId) {
            viewModel.setDefaultCropType("full");
        } else if (R.id.mbHalfCrop == checkedId) {
            viewModel.setDefaultCropType("half");
        } else if (R.id.mbHalfBlurCrop == checkedId) {
            viewModel.setDefaultCropType("halfBlur");
        } else if (R.id.mbBlurCrop == checkedId) {
            viewModel.setDefaultCropType("blur");
        }
    }

    private void onBackgroundTypeChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (viewModel == null || !isChecked) {
            return;
        }

        // Button ids and stored keys differ: mbBasic maps to "flat" and mb3dBox to "elevation".
        // selectBackgroundType holds the reverse mapping, so the two must change together.
        if (R.id.mbPhotoBox == checkedId) {
            viewModel.setBackgroundType("box");
        } else if (R.id.mbBasic == checkedId) {
            viewModel.setBackgroundType("flat");
        } else if (R.id.mbPlatform == checkedId) {
            viewModel.setBackgroundType("platform");
        } else if (R.id.mb3dBox == checkedId) {
            viewModel.setBackgroundType("elevation");
        }
    }

    private void onSaveClicked(View view) {
        if (viewModel == null) {
            return;
        }
        // A previous dialog is cancelled first, so each tap leaves just one LoadingDialog open.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        // loadSaveResult is the dialog's callback.
        loadingDialog = new LoadingDialog(getContext(), () -> loadSaveResult());
        loadingDialog.show();
    }

    private void loadSaveResult() {
        // fetchUserSettings returns its Resource2 directly. The value is captured before posting,
        // so the main-thread code does not call the view model again.
        Resource2 result = viewModel.fetchUserSettings();
        handler.post(() -> onSaveResult(result));
    }

    private void onSaveResult(Resource2 result) {
        // The isShowing check means a dialog that is already cancelled or dismissed is left alone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Only status 1 reloads the data. Any other status logs the message and shows it to the
        // user.
        if (result.getStatus() == 1) {
            viewModel.loadData();
        } else {
            Logger2.error(tag, result.getMessage());
            showMessage(result.getMessage());
        }
    }

    private void onCancelClicked(View view) {
        if (viewModel == null) {
            return;
        }
        // The reload is posted to the handler rather than run inline.
        handler.post(() -> retryLoad());
    }

    private void retryLoad() {
        viewModel.loadData();
    }

    private void showSettings(UserAndSettings settings) {
        Logger2.debug(tag, "EXTERIOR CROP TYPE: " + settings.getDefaultCropType());
        Logger2.debug(tag, "DEFAULT BACKGROUND TYPE: " + settings.getBackgroundType());
        Logger2.debug(tag, "DEFAULT BACKGROUND: " + settings.getDefaultBackground());


        // The info text depends only on hasPlatform360Feature: enabled or disabled wording.
        int stringResId = viewModel.hasPlatform360Feature()
                ? R.string.feature_platform_360_will_be_enabled
                : R.string.feature_platform_360_will_be_disabled;
        String text = getString(stringResId);

        additionalInfoText.setText(text);

        // Save stays disabled while the settings have no default background. It turns on once a
        // default background is set.
        boolean saveEnabled = settings.getDefaultBackground() != null;

        saveButton.setEnabled(saveEnabled);
    }

    /**
     * view is the fragment root, which setOptionsVisibility needs to find the two labels. A null
     * crop type only clears the group. The listener stays attached, and the unchecked event it
     * receives is ignored.
     */
    private void selectCropType(View view, String cropType) {
        if (cropType != null) {
            // The view model's value is applied while the crop listener is removed, so checking
            // the button does not report back to the view model.
            exteriorCropGroup.removeOnButtonCheckedListener(cropTypeListener);

            // full and half show the background options. halfBlur and blur make them INVISIBLE, so
            // they keep their space. An unknown string checks nothing and leaves visibility as it
            // was.
            if ("full".equals(cropType)) {
                exteriorCropGroup.check(R.id.mbFullCrop);
                setOptionsVisibility(view, View.VISIBLE);
            } else if ("half".equals(cropType)) {
                exteriorCropGroup.check(R.id.mbHalfCrop);
                setOptionsVisibility(view, View.VISIBLE);
            } else if ("halfBlur".equals(cropType)) {
                exteriorCropGroup.check(R.id.mbHalfBlurCrop);
                setOptionsVisibility(view, View.INVISIBLE);
            } else if ("blur".equals(cropType)) {
                exteriorCropGroup.check(R.id.mbBlurCrop);
                setOptionsVisibility(view, View.INVISIBLE);
            }

            // Re-adding the listener is needed: without it, later taps by the user would no longer
            // reach the view model.
            exteriorCropGroup.addOnButtonCheckedListener(cropTypeListener);

        } else {
            exteriorCropGroup.clearChecked();
        }
    }

    private void selectBackgroundType(String backgroundType) {
        if (backgroundType != null) {
            // The same remove, check and re-add order as selectCropType keeps a value coming from
            // the view model from being sent back to it.
            backgroundTypeGroup.removeOnButtonCheckedListener(backgroundTypeListener);

            if ("flat".equals(backgroundType)) {
                backgroundTypeGroup.check(R.id.mbBasic);
            } else if ("box".equals(backgroundType)) {
                backgroundTypeGroup.check(R.id.mbPhotoBox);
            } else if ("platform".equals(backgroundType)) {
                backgroundTypeGroup.check(R.id.mbPlatform);
            } else if ("elevation".equals(backgroundType)) {
                backgroundTypeGroup.check(R.id.mb3dBox);
            }

            backgroundTypeGroup.addOnButtonCheckedListener(backgroundTypeListener);

        } else {
            // Clearing fires only unchecked events, which onBackgroundTypeChecked ignores.
            backgroundTypeGroup.clearChecked();
        }
    }

    private void onFileSelected(BackgroundFileEntity backgroundFile) {
        // The adapter's highlight changes only here, when selectedBackgroundLiveData emits.
        adapter.setSelected(backgroundFile);
    }

    private void onBackgroundClicked(BackgroundFileEntity backgroundFile, int position, View view) {
        // A click only hands the file id to the view model. The adapter selection is not touched
        // here.
        viewModel.setDefaultBackground(backgroundFile.getId());
    }

    /**
     * Despite its name, this toggles children of backgroundTypeGroup by position: index 0 for
     * "box", 2 for "platform", 3 for "elevation". Index 1 is never changed. For example, ["box"]
     * shows child 0 and sets 2 and 3 to GONE. The indices depend on the layout's child order.
     */
    private void updateCropVisibility(List<String> availableCropTypes) {
        backgroundTypeGroup.getChildAt(0).setVisibility(availableCropTypes.contains("box") ? View.VISIBLE : View.GONE); // box
        backgroundTypeGroup.getChildAt(2).setVisibility(availableCropTypes.contains("platform") ? View.VISIBLE : View.GONE); // platform
        backgroundTypeGroup.getChildAt(3).setVisibility(availableCropTypes.contains("elevation") ? View.VISIBLE : View.GONE); // elevation
    }

    private void submitBackgrounds(List<BackgroundFileEntity> backgroundFiles) {
        adapter.submitList(backgroundFiles);
    }

    /**
     * Hides or shows the two section labels, the background type group and the recycler together.
     */
    private void setOptionsVisibility(View view, int visibility) {
        view.findViewById(R.id.tvBackgroundType).setVisibility(visibility);
        view.findViewById(R.id.tvDefaultBackground).setVisibility(visibility);
        backgroundTypeGroup.setVisibility(visibility);
        recycler.setVisibility(visibility);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_background_setup, container, false);

        additionalInfoText = view.findViewById(R.id.tvAdditionalInfo);
        backgroundTypeGroup = view.findViewById(R.id.mbtgBackgroundTypes);
        exteriorCropGroup = view.findViewById(R.id.mbtgExteriorCropTypes);
        cancelButton = view.findViewById(R.id.mbCancel);
        saveButton = view.findViewById(R.id.mbSave);
        recycler = view.findViewById(R.id.recycler);
        glideManager = Glide.with(this);

        // The layout listener is removed again in onDestroyView.
        exteriorCropGroup.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Required single selection means that once a crop button is checked, tapping it does not
        // uncheck it, and checking another unchecks the first.
        exteriorCropGroup.setSelectionRequired(true);
        exteriorCropGroup.setSingleSelection(true);
        exteriorCropGroup.addOnButtonCheckedListener(cropTypeListener);

        backgroundTypeGroup.addOnButtonCheckedListener(backgroundTypeListener);
        cancelButton.setOnClickListener(view1 -> onCancelClicked(view1));
        handler = new Handler(Looper.getMainLooper());
        saveButton.setOnClickListener(view1 -> onSaveClicked(view1));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // adapter is null when no profile id was given, hence the check.
        if (adapter != null) {
            adapter.release();
        }
        exteriorCropGroup.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        // Detaching the adapter means the recycler holds no adapter after the view is gone.
        recycler.setAdapter(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without arguments or a profile id, no view model, observers or adapter are set up, and
        // the screen stays unbound.
        String userId = getArguments() != null
                ? ProfileIdArgs.fromBundle(getArguments()).getProfileId()
                : null;

        if (userId != null) {
            // The view model comes from this fragment's own ViewModelStore, with a factory that
            // passes the profile id to its constructor.
            viewModel =
                    new ViewModelProvider(
                            getViewModelStore(),
                            new BackgroundSettingsViewModel.ViewModelFactory(userId))
                            .get(BackgroundSettingsViewModel.class);

            adapter = new BackgroundAdapter(glideManager, (backgroundFile, position, backgroundView) -> onBackgroundClicked(backgroundFile, position, backgroundView));

            // The observers use the view lifecycle owner, so they stop at onDestroyView and are
            // registered again on the next view.
            viewModel.availableCropTypes.observe(getViewLifecycleOwner(), availableCropTypes -> updateCropVisibility(availableCropTypes));
            viewModel.availableBackgrounds.observe(getViewLifecycleOwner(), backgroundFiles -> submitBackgrounds(backgroundFiles));
            viewModel.settingsLiveData.observe(getViewLifecycleOwner(), settings -> showSettings(settings));
            viewModel.cropTypeLiveData.observe(getViewLifecycleOwner(), cropType -> selectCropType(view, cropType));
            viewModel.backgroundTypeLiveData.observe(getViewLifecycleOwner(), backgroundType -> selectBackgroundType(backgroundType));
            viewModel.selectedBackgroundLiveData.observe(getViewLifecycleOwner(), backgroundFile -> onFileSelected(backgroundFile));

            // The adapter is attached after the observers are registered.
            recycler.setAdapter(adapter);
        }
    }

}
