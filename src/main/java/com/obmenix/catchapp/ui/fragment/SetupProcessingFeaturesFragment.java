/*
 * Shows the processing features of a profile, lets the user toggle them and saves the selection.
 * onViewCreated builds a view model keyed by the profile id and asks it to load features. The
 * loaded data builds a FeatureAdapter whose events go to a FeatureCallback. When that callback
 * commits a change, it calls refreshFeatures, which passes the adapter's selected feature ids to
 * saveFeatures.
 */
package com.obmenix.catchapp.ui.fragment;

import android.content.Context;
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
import com.obmenix.catchapp.db.entity.ProcessingFeatureEntity;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.catchapp.db.relation.UserSettingsAndFeatures;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.FeatureAdapter;
import com.synevik.library.ProfileIdArgs;
import com.synevik.library.Resource2;
import com.synevik.library.ProcessingFeaturesViewModel;
import com.synevik.library.BrandConfig;
import com.synevik.library.DataComponent;
import com.synevik.library.ServiceLocator;

import java.util.List;

public class SetupProcessingFeaturesFragment extends BaseFragment {
    private RecyclerView recycler;
    private FeatureAdapter featuresAdapter;

    private ProcessingFeaturesViewModel viewModel;

    /**
     * Both fields are resolved when the fragment object is constructed, so the service locator
     * must be ready by then.
     */
    private final DataComponent dataComponent = ServiceLocator.getInstance().getDataComponent();
    private final BrandConfig brandConfig = dataComponent.getBrandConfig();

    /**
     * Package-level entry point that lets FeatureCallback reach the private updateRequiredCredits.
     */
    static void refreshFeatures(SetupProcessingFeaturesFragment fragment) {
        fragment.updateRequiredCredits();
    }

    private void bindFeatures(Context context, TextView requiredCreditsText, Resource2<UserSettingsAndFeatures> resource) {
        final UserAndSettings userAndSettings = resource.getData() != null
                ? resource.getData().getUserAndSettings()
                : null;

        final List<ProcessingFeatureEntity> features = resource.getData() != null
                ? resource.getData().getProcessingFeatures()
                : null;

        // Nothing is bound while the data, its user settings, its features or the captured context
        // is missing.
        if (context == null || userAndSettings == null || features == null) {
            return;
        }

        // A fresh adapter is built on each delivered load and replaces the previous one in the
        // recycler. The callback receives the credits text view.
        featuresAdapter = new FeatureAdapter(
                context,
                Glide.with(this),
                userAndSettings,
                null,
                new FeatureCallback(this, requiredCreditsText));

        recycler.setAdapter(featuresAdapter);
        // The adapter receives the user settings' feature list together with the loaded features.
        featuresAdapter.applyProcessingFeatures(userAndSettings.getFeaturesList(), features);
    }

    private void updateRequiredCredits() {
        // Skips the save until the view model and adapter exist and the fragment is attached. It
        // saves the adapter's selected ids; the credits text is updated by FeatureCallback.
        if (viewModel != null && featuresAdapter != null && getContext() != null) {
            viewModel.saveFeatures(getContext(), featuresAdapter.getSelectedFeatureIds());
        }
    }

    @Override
    protected int getNavigationItemId() {
        return 8;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_setup_processing_features, container, false);
        recycler = view.findViewById(R.id.recycler);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (featuresAdapter != null) {
            featuresAdapter.clear();
        }

        // recycler is set in onCreateView, so it exists here even if onViewCreated returned early.
        recycler.setAdapter(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() == null) {
            return;
        }

        final TextView requiredCreditsText = view.findViewById(R.id.tvRequiredCredits);
        // Visibility comes from the brand configuration, so the credits text may be hidden while
        // FeatureCallback still sets it.
        requiredCreditsText.setVisibility(brandConfig.getCreditsVisibility());

        final String profileId = ProfileIdArgs.fromBundle(getArguments()).getProfileId();
        viewModel = new ViewModelProvider(getViewModelStore(), new ProcessingFeaturesViewModel.Factory(profileId))
                .get(ProcessingFeaturesViewModel.class);

        // The context is captured once here and used by every later load callback.
        final Context context = getContext();
        viewModel.loadFeatures(resource -> bindFeatures(context, requiredCreditsText, resource));
    }
}
