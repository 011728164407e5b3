/*
 * Drives a RecyclerView of profile settings rows from a list of FeatureKey items. updateProfile
 * stores the user and profile settings, replaces the item list and refreshes every row;
 * getItemViewType maps each item subtype to a code from 0 to 4, onCreateViewHolder inflates the
 * matching nested holder, and onBindViewHolder hands the item to that holder. Holders fill their
 * views in a posted runnable, and clickable rows route taps back through the shared click listener
 * with the item and position. Rows are bound only once settings exist, and a row is interactive
 * when its item is visible or the settings mode is user.
 */
package com.synevik.library;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.relation.UserAndProfile;
import com.obmenix.catchapp.db.relation.UserAndSettings;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items of different runtime classes are never the same; otherwise the check goes to the
     * per-type callback chosen by the FeatureKey subtype of the old item, with both sides cast to
     * that row class. Any other subtype throws IllegalArgumentException.
     */
    private static final DiffUtil.ItemCallback<FeatureKey> DIFF_CALLBACK = new DiffUtil.ItemCallback<FeatureKey>() {
        @Override
        public boolean areItemsTheSame(@NonNull FeatureKey oldItem, @NonNull FeatureKey newItem) {
            if (!oldItem.getClass().equals(newItem.getClass())) {
                return false;
            }
            if (oldItem instanceof FeatureKey.TextItem) {
                return BackgroundSettingsItem.DIFF_CALLBACK.areItemsTheSame((BackgroundSettingsItem) oldItem, (BackgroundSettingsItem) newItem);
            } else if (oldItem instanceof FeatureKey.ActionItem) {
                return StatusSettingsItem.DIFF_CALLBACK.areItemsTheSame((StatusSettingsItem) oldItem, (StatusSettingsItem) newItem);
            } else if (oldItem instanceof FeatureKey.CheckableItem) {
                return ToggleSettingsItem.DIFF_CALLBACK.areItemsTheSame((ToggleSettingsItem) oldItem, (ToggleSettingsItem) newItem);
            } else if (oldItem instanceof FeatureKey.SliderItem) {
                return  SliderProfileItem.DIFF_CALLBACK.areItemsTheSame((SliderProfileItem) oldItem, (SliderProfileItem) newItem);
            } else if (oldItem instanceof FeatureKey.SectionItem) {
                return  SectionProfileItem.DIFF_CALLBACK.areItemsTheSame((SectionProfileItem) oldItem, (SectionProfileItem) newItem);
            } else {
                throw new IllegalArgumentException("Type Profile subtype not supported");
            }
        }

        // Same dispatch as areItemsTheSame, but for content equality; the class check first
        // ensures both sides receive the same cast.
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(@NonNull FeatureKey oldItem, @NonNull FeatureKey newItem) {
            if (!oldItem.getClass().equals(newItem.getClass())) {
                return false;
            }
            if (oldItem instanceof FeatureKey.TextItem) {
                return BackgroundSettingsItem.DIFF_CALLBACK.areContentsTheSame((BackgroundSettingsItem) oldItem, (BackgroundSettingsItem) newItem);
            } else if (oldItem instanceof FeatureKey.ActionItem) {
                return StatusSettingsItem.DIFF_CALLBACK.areContentsTheSame((StatusSettingsItem) oldItem, (StatusSettingsItem) newItem);
            } else if (oldItem instanceof FeatureKey.CheckableItem) {
                return ToggleSettingsItem.DIFF_CALLBACK.areContentsTheSame((ToggleSettingsItem) oldItem, (ToggleSettingsItem) newItem);
            } else if (oldItem instanceof FeatureKey.SliderItem) {
                return  SliderProfileItem.DIFF_CALLBACK.areContentsTheSame((SliderProfileItem) oldItem, (SliderProfileItem) newItem);
            } else if (oldItem instanceof FeatureKey.SectionItem) {
                return  SectionProfileItem.DIFF_CALLBACK.areContentsTheSame((SectionProfileItem) oldItem, (SectionProfileItem) newItem);
            } else {
                throw new IllegalArgumentException("Type Profile subtype not supported");
            }
        }
    };

    /**
     * Uses the runtime class, so subclasses log under their own name.
     */
    protected final String logTag = this.getClass().getName();
    /**
     * Owned by the adapter; submitList copies entries into it, so later changes to the caller's
     * list don't alter what is shown.
     */
    protected final List<FeatureKey> items = new ArrayList<>();
    /**
     * Passed to holders for icon and image loads; the holders skip loading when it is null.
     */
    protected final RequestManager glideRequests;
    /**
     * Not final, because detachListener clears it; the dispatch methods skip the callback while it
     * is null.
     */
    protected OnItemClickListener<FeatureKey> clickListener;

    /**
     * Set by updateProfile; while it is null, onBindViewHolder binds nothing.
     */
    protected UserAndSettings userSettings;
    protected BaseSettingsPresenter profileSettings;

    public ProfileAdapter(RequestManager glideRequests, OnItemClickListener<FeatureKey> clickListener) {
        this.glideRequests = glideRequests;
        this.clickListener = clickListener;
    }

    /**
     * Bounds-checked lookup: a position outside 0 to size minus 1, such as -1, yields null instead
     * of throwing.
     */
    private FeatureKey getItemAt(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    /**
     * Reports the item at the position captured when the row was bound; if that position is out of
     * range by then, the item passed is null.
     */
    private void dispatchStatusClick(int bindingAdapterPosition, final View v) {
        if (null != clickListener) {
            clickListener.onItemClick(getItemAt(bindingAdapterPosition), bindingAdapterPosition, v);
        }
    }

    /**
     * Same forwarding, used by picture rows.
     */
    private void dispatchPictureClick(int bindingAdapterPosition, final View v) {
        if (null != clickListener) {
            clickListener.onItemClick(getItemAt(bindingAdapterPosition), bindingAdapterPosition, v);
        }
    }

    /**
     * Full refresh: every row is rebound and no per-item diff is computed.
     */
    private void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place: it clears first, then copies newList unless it is null or
     * empty, which leaves zero rows, and runs commitCallback last so the refresh sees the new
     * contents.
     */
    private void submitList(List<FeatureKey> newList, Runnable commitCallback) {
        items.clear();
        if (newList != null && !newList.isEmpty()) {
            items.addAll(newList);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The row id is the item's setting id; out-of-range positions give 0.
     */
    @Override
    public long getItemId(int position) {
        final FeatureKey notification = getItemAt(position);
        return null != notification ? notification.getSetting().getId() : 0;
    }

    /**
     * These codes must match the cases in onCreateViewHolder. Checks run in this order, so an item
     * matching several subtypes takes the first; null or unknown items give -1, which
     * onCreateViewHolder rejects.
     */
    @Override
    public int getItemViewType(int position) {
        final FeatureKey item = getItemAt(position);
        if (item instanceof FeatureKey.SliderItem) {
            return 0;
        } else if (item instanceof FeatureKey.CheckableItem) {
            return 1;
        } else if (item instanceof FeatureKey.ActionItem) {
            return 2;
        } else if (item instanceof FeatureKey.TextItem){
            return 3;
        } else if (item instanceof FeatureKey.SectionItem){
            return 4;
        }
        return -1;
    }

    /**
     * The holder's class follows from the item's view type, which is why the item can be cast to
     * the subtype that holder expects.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Before updateProfile has run there are no settings to test against, so rows stay
        // unbound.
        if (null == userSettings) {
            return;
        }
        final FeatureKey item = getItemAt(position);
        // Slider rows go through the overridable bindProfileItem hook instead of a bind method on
        // their holder.
        if (holder instanceof SliderRow.Holder) {
            bindProfileItem(holder, glideRequests, (FeatureKey.SliderItem) item, userSettings);
        } else if (holder instanceof SwitchViewHolder) {
            ((SwitchViewHolder) holder).bind((FeatureKey.CheckableItem) item, userSettings, clickListener);
        } else if (holder instanceof StatusViewHolder) {
            ((StatusViewHolder) holder).bind(glideRequests, (FeatureKey.ActionItem) item);
            // The row is enabled and clickable when the item is visible or the mode equals user,
            // ignoring case; the lambda keeps this bind's position, so a tap reports the position
            // the row had when it was bound.
            if (item.isVisible() || "user".equalsIgnoreCase(userSettings.getUserSettingsMode())) {
                holder.itemView.setOnClickListener(v -> dispatchStatusClick(position, v));
                ViewUtils.setEnabled(holder.itemView, true);
            } else {
                ViewUtils.setEnabled(holder.itemView,  false);
            }
        } else if (holder instanceof PictureViewHolder) {
            ((PictureViewHolder) holder).bind(glideRequests, (FeatureKey.TextItem) item, clickListener);
            // Same rule as status rows, but this comparison is case-sensitive, so only the exact
            // lowercase user matches.
            if (item.isVisible() || "user".equals(userSettings.getUserSettingsMode())) {
                holder.itemView.setOnClickListener(v -> dispatchPictureClick(position, v));
                ViewUtils.setEnabled(holder.itemView, true);
            } else {
                ViewUtils.setEnabled(holder.itemView, false);
            }
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((FeatureKey.SectionItem) item);
        }
    }

    /**
     * Builds the holder for a code from getItemViewType; -1 or any other unlisted code throws
     * IllegalArgumentException.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return SliderRow.Holder.create(parent);
            case 1:
                return SwitchViewHolder.create(parent);
            case 2:
                return StatusViewHolder.create(parent);
            case 3:
                return PictureViewHolder.create(parent);
            case 4:
                return HeaderViewHolder.create(parent);
            default:
                throw new IllegalArgumentException("View type not supported");
        }
    }

    /**
     * After this, clicks dispatched by the adapter are dropped, but switch rows already bound keep
     * the listener held by their CheckedChangeListener until they are bound again.
     */
    public void detachListener() {
        clickListener = null;
    }

    /**
     * Settings are stored before the list is swapped, so the full refresh binds rows against the
     * new settings; a null profile throws NullPointerException.
     */
    public void updateProfile(final UserAndProfile profile) {
        userSettings = profile.getUserAndSettings();
        profileSettings = profile.getProfileSettings();
        submitList(profile.getProfileList(), this::notifyDataChanged);
    }

    /**
     * Binding hook for slider rows; its body here is empty, so slider rows show no item data
     * unless a subclass overrides it.
     */
    protected void bindProfileItem(
            @NonNull RecyclerView.ViewHolder baseHolder,
            @NonNull final RequestManager glideRequests,
            @NonNull final FeatureKey.SliderItem item,
            @NonNull final UserAndSettings userSettings) {
    }

    /**
     * Row with a title and a switch whose toggles are reported through CheckedChangeListener.
     */
    static class SwitchViewHolder extends RecyclerView.ViewHolder {

        /**
         * Log tag that CheckedChangeListener reads through tagOf.
         */
        private String tag = SwitchViewHolder.class.getName();
        private final TextView tvTitle;
        private final SwitchMaterial scAction;

        public SwitchViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            scAction = (SwitchMaterial) itemView.findViewById(R.id.scAction);

        }

        static String tagOf(SwitchViewHolder holder) {
            return holder.tag;
        }

        static SwitchViewHolder create(ViewGroup parent) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_profile_switch_item,
                    parent,
                    false);
            return new SwitchViewHolder(view);
        }

        private void bindSwitch(
                @NonNull final FeatureKey.CheckableItem item,
                @NonNull final UserAndSettings userSettings,
                @Nullable final OnItemClickListener<FeatureKey> clickListener) {
            // Returns early if the item is null despite the annotation, or if the view has no
            // context.
            if (null == item || null == itemView.getContext()) {
                return;
            }
            // The old listener is detached before setChecked; otherwise restoring this item's
            // state on a recycled row would fire the previous item's listener and overwrite that
            // item's checked flag.
            scAction.setOnCheckedChangeListener(null);

            tvTitle.setText(item.getTitle());
            scAction.setChecked(item.isChecked());
            scAction.setText(item.getLabel());
            // The switch is interactive only when the item is visible or the mode is user,
            // ignoring case; a disabled switch keeps the null listener set above, so it reports
            // nothing.
            if (item.isVisible() || "user".equalsIgnoreCase(userSettings.getUserSettingsMode())) {
                scAction.setOnCheckedChangeListener(new CheckedChangeListener(this, item, clickListener));
                scAction.setEnabled(true);
            } else {
                scAction.setEnabled(false);
            }
        }

        void bind(
                @NonNull final FeatureKey.CheckableItem item,
                @NonNull final UserAndSettings userSettings,
                @Nullable final OnItemClickListener<FeatureKey> clickListener) {
            // Binding is posted to the view's queue, so the views change on a later message-loop
            // pass, after onBindViewHolder has returned.
            itemView.post(() -> bindSwitch(item, userSettings, clickListener));
        }
    }

    /**
     * Row with an icon, a title and a status text, bound from an ActionItem.
     */
    static class StatusViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvStatusValue;

        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);

            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvStatusValue = (TextView) itemView.findViewById(R.id.tvStatusValue);

        }

        static StatusViewHolder create(ViewGroup parent) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_profile_status_item,
                    parent,
                    false);
            return new StatusViewHolder(view);
        }

        private void bindStatus(
                @NonNull final FeatureKey.ActionItem item,
                @NonNull final RequestManager glideRequests) {
            if (null == item || null == itemView.getContext()) {
                return;
            }

            tvTitle.setText(item.getTitle());
            // INVISIBLE rather than GONE keeps the icon's space in the layout when the item is not
            // enabled.
            ivIcon.setVisibility(
                    item.isEnabled()? View.VISIBLE: View.INVISIBLE);

            tvStatusValue.setText(item.getActionLabel());
            // The status text is removed from the layout when the label is null or empty, so an
            // empty label gives GONE.
            tvStatusValue.setVisibility(
                    null != item.getActionLabel() && !item.getActionLabel().isEmpty()
                    ? View.VISIBLE
                    : View.GONE);

            // The icon loads only for enabled items and only when a request manager exists;
            // clearOnDetach lets Glide clear the request when the view detaches.
            if (item.isEnabled()) {
                if (null != glideRequests) {
                    glideRequests.load(item.getItemType())
                            .into(ivIcon)
                            .clearOnDetach();
                }
            }
        }

        void bind(
                @NonNull final RequestManager glideRequests,
                @NonNull final FeatureKey.ActionItem item) {
            itemView.post(() -> bindStatus(item, glideRequests));
        }
    }

    /**
     * Row with a title, an icon and an image loaded from the item's value.
     */
    static class PictureViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivImage;
        private final ImageView ivIcon;
        private final TextView tvTitle;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);

            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);

        }

        static PictureViewHolder create(ViewGroup parent) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_profile_picture_item,
                    parent,
                    false);
            return new PictureViewHolder(view);
        }

        private void bindPicture(
                @NonNull final FeatureKey.TextItem item,
                @NonNull final RequestManager glideRequests) {
            if (null == item || null == itemView.getContext()) {
                return;
            }

            tvTitle.setText(item.getTitle());
            // Unlike status rows, the icon of a disabled item is GONE and gives up its space.
            ivIcon.setVisibility(
                    item.isEnabled() ? View.VISIBLE : View.GONE);

            if (null != glideRequests) {
                if (item.isEnabled()) {
                    glideRequests.load(item.getItemType())
                            .into(ivIcon)
                            .clearOnDetach();
                }
                // The image loads whether or not the item is enabled, falls back to ic_no_image on
                // error and is center-cropped.
                glideRequests.load(item.getValue())
                        .error(R.drawable.ic_no_image)
                        .centerCrop()
                        .into(ivImage)
                        .clearOnDetach();
            }
        }

        void bind(
                @NonNull final RequestManager glideRequests,
                @NonNull final FeatureKey.TextItem item,
                @Nullable final OnItemClickListener<FeatureKey> clickListener) {
            itemView.post(() -> bindPicture(item, glideRequests));
        }
    }

    /**
     * Section header row holding only a title.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tvHeader);
        }

        static HeaderViewHolder create(ViewGroup parent) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_header,
                    parent,
                    false);
            return new HeaderViewHolder(view);
        }

        private void bindTitle(
                @NonNull final FeatureKey.SectionItem item) {
            tvTitle.setText(item.getTitle());
        }

        /**
         * Posts on the title view itself, so, as in the other rows, the text is set on a later
         * pass.
         */
        void bind(@NonNull final FeatureKey.SectionItem item) {
            tvTitle.post(() -> bindTitle(item));
        }
    }
}
