/*
 * RecyclerView adapter that lists features loaded from the database for the given settings, lets
 * the user toggle them, and reports the selected set with a total price. applyProcessingFeatures
 * merges prices, active flags, conflicts and dependencies from processing entities into the list,
 * drops inactive entries and sets the base price. Each toggle and each merge runs
 * updateFeatureStates to spread locks, dependencies and conflicts across the shared features list.
 * The enabled features and their summed price then go to the listener. Editing is wired up only in
 * user settings mode; in any other mode rows are disabled.
 */
package com.synevik.library;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.entity.LicensePlateImageEntity;
import com.obmenix.catchapp.db.entity.ProcessingFeatureEntity;
import com.obmenix.catchapp.db.model.Feature;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder> {
    /**
     * One mutable list shared by binding, toggling, pricing and the merge; clear empties it in
     * place.
     */
    private final List<Feature> features;
    private final List<LicensePlateImageEntity> licensePlateImages = new ArrayList<>();
    private final Resources resources;
    private final RequestManager requestManager;
    private final UserAndSettings userSettings;
    /**
     * Toggle handling posts notifyDataSetChanged through this handler, so the refresh runs after
     * the current callback returns instead of inside it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Price of the createVehicle entity, added to every total; it stays zero until
     * applyProcessingFeatures finds that entity.
     */
    private float basePrice;

    private Listener listener;

    public FeatureAdapter(Context context, RequestManager rm,
                          UserAndSettings settings,
                          List<LicensePlateImageEntity> lplImages,
                          Listener listener) {
        requestManager = rm;
        userSettings = settings;
        this.listener = listener;

        resources = context.getResources();

        DatabaseManager db = DatabaseManager.getInstance(context);
        // The adapter later edits this returned list in place through removeAll and clear.
        features = db.getFeatures(settings);

        // A null image list leaves licensePlateImages empty; otherwise its items are copied in.
        if (Objects.nonNull(lplImages))
            licensePlateImages.addAll(lplImages);
    }

    /**
     * Recomputes every feature's locked and enabled flags after fromFeature changed, in one pass
     * over the list, where later rules override earlier ones for the same item. For example,
     * turning cutting off locks and disables each feature that depends on it, and platform_360
     * ends disabled whatever the background type.
     */
    private void updateFeatureStates(Feature fromFeature) {
        features.forEach(featureToCheck -> {

            // A dependent is locked while the feature it depends on is off, unlocked while it is
            // on, and forced off along with it.
            if (featureToCheck.getDependencies().contains(fromFeature.getId())) {
                featureToCheck.setLocked(!fromFeature.isEnabled());

                if (!fromFeature.isEnabled()) {
                    featureToCheck.setEnabled(false);
                }

                // Here platform_360 follows cutting only when the background type equals platform
                // exactly; the later platform_360 rule compares without regard to case.
                if ("cutting".equals(fromFeature.getId()) && "platform_360".equals(featureToCheck.getId())) {
                    boolean switchEnabled = "platform".equals(userSettings.getBackgroundType()) && fromFeature.isEnabled();
                    featureToCheck.setEnabled(switchEnabled);
                }
            }

            // Both reflective-floor ids are locked and off unless the default crop type is full,
            // whichever feature changed.
            if (!"full".equalsIgnoreCase(userSettings.getDefaultCropType()) &&
                    ("reflectiveFloor".equalsIgnoreCase(featureToCheck.getId()) ||
                            "refectiveFloorFull".equalsIgnoreCase(featureToCheck.getId()))) {
                featureToCheck.setLocked(true);
                featureToCheck.setEnabled(false);
            }

            if ("licensePlateImage".equalsIgnoreCase(featureToCheck.getId())) {
                // Without a default licence plate the plate-image feature is locked and off; with
                // one it is unlocked and its enabled flag is left as it is.
                featureToCheck.setLocked(!userSettings.hasDefaultLicencePlate());
                if (!userSettings.hasDefaultLicencePlate()) {
                    featureToCheck.setEnabled(false);
                }
            }

            // Enabling a feature switches off each feature named in its conflicts; disabling it
            // does not switch them back on.
            if (fromFeature.isEnabled() && fromFeature.getConflicts().contains(featureToCheck.getId())) {
                featureToCheck.setEnabled(false);
            }

            // platform_360 is always locked here, overriding the dependency rule above, so its
            // state is derived and never set by the user.
            if (Objects.equals(featureToCheck.getId(), "platform_360")) {
                featureToCheck.setLocked(true);
                // Looks up the cutting feature by id. If it is not in the list, platform_360
                // stays off.
                boolean cuttingEnabled = features.stream()
                        .anyMatch(f -> "cutting".equals(f.getId()) && f.isEnabled());

                // Example: with background platform and cutting on this gives true; with any other
                // background, or with cutting off, it gives false.
                featureToCheck.setEnabled("platform".equalsIgnoreCase(userSettings.getBackgroundType()) && cuttingEnabled);
            }
        });

    }

    private void onItemClicked(int position, View itemView) {
        // A row tap reaches the listener only for platform_360; taps on other rows do nothing.
        Feature selectedFeature = features.get(position);

        if (Objects.equals(selectedFeature.getId(), "platform_360")) {
            if (Objects.nonNull(listener)) {
                listener.onPlatform360Selected(selectedFeature);
            }
        }
    }

    private void onFeatureInfoClicked(int position, View view) {
        if (Objects.nonNull(listener)) {
            listener.onFeatureInfoRequested(features.get(position));
        }
    }

    private void onFeatureToggled(CompoundButton featureSwitch, boolean isChecked) {
        // The Feature comes from the switch tag set in bind; a null tag skips the state update,
        // but the listener is still notified.
        Feature switchFeature = (Feature) featureSwitch.getTag();

        if (Objects.nonNull(switchFeature)) {
            switchFeature.setEnabled(isChecked);
            updateFeatureStates(switchFeature);
        }

        // fromUser is true here, which marks a user toggle as opposed to the merge in
        // applyProcessingFeatures.
        notifyListener(true);
        // Posted rather than called directly, so the rows changed by dependency rules refresh
        // after this callback completes.
        mainHandler.post(this::notifyDataSetChanged);
    }

    private void onSettingsClicked(View view) {
        if (Objects.nonNull(listener)) {
            listener.onSettingsRequested();
        }
    }

    private void refreshFeature(Feature feature) {
        updateFeatureStates(feature);
    }

    /**
     * The total is basePrice plus the price of each enabled feature; for example, a base of 10
     * with enabled features priced 2 and 3 gives 15.
     */
    private void notifyListener(boolean fromUser) {
        List<Feature> selectedFeatures = new ArrayList<>();
        float price = basePrice;

        for (Feature feature : features) {
            if (feature.isEnabled()) {
                selectedFeatures.add(feature);
                price += feature.getPrice();
            }
        }

        if (Objects.nonNull(listener)) {
            listener.onFeaturesChanged(selectedFeatures, price, fromUser);
        }
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    /**
     * Returns the ids of enabled features in list order, leaving out licensePlateImage when no
     * default licence plate is set, even if it is enabled.
     */
    public List<String> getSelectedFeatureIds() {
        List<String> ids = new ArrayList<>();

        for (Feature feature : features) {
            if (feature.isEnabled()) {
                if (feature.getId().equalsIgnoreCase("licensePlateImage") &&
                        !userSettings.hasDefaultLicencePlate()) {
                    continue;
                }

                ids.add(feature.getId());
            }
        }

        return ids;
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureViewHolder holder, int position) {
        // The listener is cleared before bind calls setChecked, so restoring a recycled row's
        // state does not fire onFeatureToggled.
        FeatureViewHolder.getFeatureSwitch(holder).setOnCheckedChangeListener(null);

        holder.bind(features.get(position), requestManager, userSettings, licensePlateImages);

        // position is captured at bind time, and the click handlers use it to index features.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));

        // features can only be changed in user settings mode
        if ("user".equalsIgnoreCase(userSettings.getUserSettingsMode())) {
            FeatureViewHolder.getIconView(holder).setOnClickListener(view -> onFeatureInfoClicked(position, view));
            FeatureViewHolder.getFeatureSwitch(holder).setOnCheckedChangeListener(this::onFeatureToggled);
            FeatureViewHolder.getLicensePlateView(holder).setOnClickListener(this::onSettingsClicked);
        } else {
            // Outside user mode no toggle listener is attached and the whole row is disabled.
            ViewUtils.setEnabled(holder.itemView, false);
        }

    }

    @NonNull
    @Override
    public FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return FeatureViewHolder.create(parent);
    }

    public void clear() {
        // Dropping the listener first means nothing more is reported once the list is emptied.
        listener = null;
        features.clear();
        notifyDataSetChanged();
    }

    public void applyProcessingFeatures(List<String> activeFeatureIds, List<ProcessingFeatureEntity> processingFeatures) {
        // The createVehicle entity sets the base price; without it, or with a null list, basePrice
        // keeps its previous value.
        if (Objects.nonNull(processingFeatures)) {
            for (ProcessingFeatureEntity featureEntity : processingFeatures) {
                if (featureEntity.getName().equalsIgnoreCase("createVehicle")) {
                    basePrice = featureEntity.getPrice();
                    break;
                }
            }
        }

        List<Feature> toBeRemoved = new ArrayList<>();
        for (Feature feature : features) {

            if (Objects.nonNull(processingFeatures)) {
                for (ProcessingFeatureEntity featureEntity : processingFeatures) {
                    // Ids are matched without regard to case and the first matching entity wins; a
                    // feature with no match keeps its current values, including its active flag.
                    if (feature.getId().equalsIgnoreCase(featureEntity.getName())) {
                        feature.setPrice(featureEntity.getPrice());
                        feature.setActive(featureEntity.isActive());
                        feature.setConflicts(featureEntity.getConflicts());
                        feature.setDependencies(featureEntity.getDependencies());

                        // A feature is enabled only if its exact id is in activeFeatureIds; a null
                        // list turns every matched feature off.
                        feature.setEnabled(Objects.nonNull(activeFeatureIds) && activeFeatureIds.contains(feature.getId()));

                        // update feature image
                        feature.setImageUrl(featureEntity.getPath());

                        break;
                    }
                }
            }

            // Inactive features are collected here and removed after the loop, since removing
            // inside the for-each would throw ConcurrentModificationException.
            if (!feature.isActive()) {
                toBeRemoved.add(feature);
            }
        }

        features.removeAll(toBeRemoved);
        // Each remaining feature is run through updateFeatureStates as the source, in list order,
        // so a later feature's conflicts can switch off an earlier enabled one.
        features.forEach(this::refreshFeature);

        // fromUser false marks this total as coming from the merge, not from a toggle.
        notifyListener(false);
        notifyDataSetChanged();
    }

    public interface Listener {
        void onFeaturesChanged(List<Feature> selectedFeatures, float price, boolean fromUser);

        void onPlatform360Selected(Feature platform360Feature);

        void onSettingsRequested();

        void onFeatureInfoRequested(Feature wrappedFeature);
    }

    /**
     * Row holder that binds a feature's icon, switch and platform_360 hint; the static accessors
     * hand its views to the adapter.
     */
    static class FeatureViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final ImageView licensePlateView;
        private final SwitchMaterial featureSwitch;
        private final TextView additionalInfoView;

        public FeatureViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.ivIcon);
            licensePlateView = itemView.findViewById(R.id.ivLicensePlateImage);
            featureSwitch = itemView.findViewById(R.id.swFeature);
            additionalInfoView = itemView.findViewById(R.id.tvAdditionalInfo);
        }

        static ImageView getIconView(FeatureViewHolder holder) {
            return holder.iconView;
        }

        static ImageView getLicensePlateView(FeatureViewHolder holder) {
            return holder.licensePlateView;
        }

        static SwitchMaterial getFeatureSwitch(FeatureViewHolder holder) {
            return holder.featureSwitch;
        }

        static FeatureViewHolder create(@NonNull ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_vehicle_features, parent, false);

            return new FeatureViewHolder(view);
        }

        void bind(Feature feature,
                  RequestManager requestManager,
                  UserAndSettings userSettings,
                  List<LicensePlateImageEntity> licensePlateImages) {
            // The icon is loaded through the adapter's Glide request manager.
            requestManager.load(feature.getIcon()).into(iconView);

            // The tag carries the Feature to onFeatureToggled, so it is set again on every bind of
            // a recycled row.
            featureSwitch.setTag(feature);
            featureSwitch.setText(feature.getTitle());
            featureSwitch.setChecked(feature.isEnabled());

            // True when the mode is anything other than user, the read-only case in which the
            // adapter disables the whole row.
            boolean userSettingsMode = !"user".equalsIgnoreCase(userSettings.getUserSettingsMode());

            // The icon is fully opaque only in user mode for an unlocked feature and half
            // transparent otherwise; user mode with a locked feature gives 0.5.
            iconView.setAlpha(!userSettingsMode && !feature.isLocked() ? 1f : 0.5f);
            // In user mode the switch is enabled only for unlocked features; outside it the switch
            // stays enabled here, and the adapter then calls ViewUtils.setEnabled on the row.
            featureSwitch.setEnabled(userSettingsMode || !feature.isLocked());

            // Only platform_360 shows the extra text, chosen by its enabled flag; other rows set
            // it to GONE so recycled rows drop it.
            if (Objects.equals(feature.getId(), "platform_360")) {
                additionalInfoView.setVisibility(View.VISIBLE);
                if (feature.isEnabled()) {
                    additionalInfoView.setText(itemView.getContext().getText(R.string.feature_required_for_background_platform));
                } else {
                    additionalInfoView.setText(itemView.getContext().getText(R.string.feature_supported_only_for_background_platform));
                }
            } else {
                additionalInfoView.setVisibility(View.GONE);
            }
        }
    }
}
