/*
 * Shows TargetItem rows with three holder kinds chosen by the item's class: image files, 360
 * platform targets, and every other item, which is bound as a TargetAndImageFile. Selection is
 * held twice, as the selectedPosition index and as each item's selected flag that the holders read
 * for their tints, and setSelectedPosition keeps the two in step. Taps, moveNext, movePrevious,
 * selectPosition, resetSelection and onCurrentListChanged all move the selection through it, and
 * it rebinds all rows and informs the OnItemClickListener when the index changes. The guids passed
 * at construction only decide whether target rows show the AI badge.
 */
package com.synevik.library;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.catchapp.db.model.Platform360Target;
import com.obmenix.catchapp.db.relation.TargetAndImageFile;
import com.obmenix.catchapp.db.relation.TargetItem;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GalleryAdapter extends ListAdapter<TargetItem, RecyclerView.ViewHolder> {

    /**
     * Both the identity check and the content check use TargetItem.equals, so DiffUtil treats an
     * item whose equals result changes as one removal plus one insertion rather than an in-place
     * update.
     */
    static private final DiffUtil.ItemCallback<TargetItem> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<TargetItem>() {
                @Override
                public boolean areItemsTheSame(
                        @NonNull TargetItem oldItem, @NonNull TargetItem newItem) {
                    return Objects.equals(oldItem, newItem);
                }

                @Override
                public boolean areContentsTheSame(
                        @NonNull TargetItem oldItem, @NonNull TargetItem newItem) {
                    return areItemsTheSame(oldItem, newItem);

                }
            };

    private static final String TAG = "com.synevik.library.mw0";

    /**
     * Adapter index of the selected row, or -1 when there is no selection; the item flags, not
     * this index, drive the row tints.
     */
    private int selectedPosition;
    /**
     * Preset id taken from the second item of the previous list; onCurrentListChanged compares it
     * with the new list's second item to keep or reset the selection.
     */
    private String presetId;

    private final RequestManager glide;
    /**
     * Called from setSelectedPosition with a null view each time the selected index changes;
     * detachListeners sets it to null.
     */
    private OnItemClickListener<TargetItem> listener;

    /**
     * Copy of the guids passed to the constructor; only TargetViewHolder.bind reads it, for the AI
     * badge rule.
     */
    private final List<String> pendingItems = new ArrayList<>();

    /**
     * Gets row taps along with the tapped view, after the selection has already moved to that row.
     */
    private ItemClickListener clickListener;

    public interface ItemClickListener {
        public void onItemClick(TargetItem target, int pos, View v);
    }

    public GalleryAdapter(RequestManager glide, List<String> targetGuids, OnItemClickListener<TargetItem> listener, ItemClickListener clickListener) {
        super(DIFF_CALLBACK);
        this.glide = glide;
        this.listener = listener;
        this.clickListener = clickListener;
        // Starting at -1 makes the first setSelectedPosition call count as a change, because the
        // clamped index is never below 0.
        this.selectedPosition = -1;
        pendingItems.clear();
        pendingItems.addAll(targetGuids);
    }


    /**
     * Adds the item's own position number, not its adapter index, and only for a required
     * TargetAndImageFile whose local path is null; other item kinds never count.
     */
    private static void addMissingPosition(List<Integer> list, TargetItem targetItem) {
        if ((targetItem instanceof TargetAndImageFile)
                && targetItem.isRequired()
                && ((TargetAndImageFile) targetItem).getLocalPath() == null) {
            list.add(targetItem.getPosition());
        }
    }

    private void onItemClicked(int pos, TargetItem targetItem, View view) {
        Logger2.debug(TAG, "Call setSelected() - from onBindViewHolder");
        // Selecting first means clickListener sees the tapped item already flagged as selected.
        setSelectedPosition(pos);
        if (clickListener != null) {
            clickListener.onItemClick(targetItem, pos, view);
        }
    }

    private void setSelectedPosition(int pos) {

        Logger2.debug(TAG, "setSelected() - position: " + pos);

        // With an empty list nothing changes, neither the index nor any flag.
        if (getItemCount() == 0) return;

        // Out-of-range indices are clamped: with 5 items, 7 becomes 4 and -3 becomes 0.
        if (pos >= getItemCount()) {
            pos = getItemCount() - 1;
        }

        if (pos < 0) {
            pos = 0;
        }

        // All flags are cleared before one is set, so only the item at pos ends up selected.
        for (TargetItem targetItem : getCurrentList()) {
            targetItem.setSelected(false);
        }
        getItem(pos).setSelected(true);
        // A full rebind is needed because the previously selected row, wherever it sits, must
        // redraw with the unselected tint.
        notifyDataSetChanged();

        // listener fires only when the index changes; reselecting the same index only rebinds. It
        // is skipped once detached.
        var changed = this.selectedPosition != pos;
        this.selectedPosition = pos;
        if (changed && listener != null) {
            listener.onItemClick(getItem(pos), pos, null);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Type 0 is an ImageFileEntity, 1 a Platform360Target and 2 anything else;
        // onCreateViewHolder must use the same numbers.
        if (getItem(position) instanceof ImageFileEntity) {
            return 0;
        } else if (getItem(position) instanceof Platform360Target) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Returns position numbers in list order; an empty list means no required target lacks a local
     * photo path.
     */
    public List<Integer> getMissingPositions() {
        List<Integer> missingPositions = new ArrayList<>();
        getCurrentList().forEach(i -> addMissingPosition(missingPositions, i));
        return missingPositions;
    }

    public TargetItem getSelectedItem() {
        // Returns null while nothing is selected, or when the stored index is past the end of a
        // shorter current list.
        return selectedPosition > -1 && selectedPosition < getItemCount() ? getItem(selectedPosition) : null;
    }

    public void moveNext() {
        Logger2.debug(TAG, "Call setSelected() - from moveNext");

        // Scans forward and selects the first item whose derive part is null or "flip", stepping
        // over others; if none qualifies the selection stays. From -1 the scan starts at index 0.
        for (int nextPos = selectedPosition + 1; nextPos < getItemCount(); nextPos++) {
            TargetItem nextItem = getItem(nextPos);

            if (nextItem.getDerivePart() == null || Objects.equals(nextItem.getDerivePart(), "flip")) {
                setSelectedPosition(nextPos);
                break;
            }
        }
    }

    public void movePrevious() {
        Logger2.debug(TAG, "Call setSelected() - from movePrevious");
        int currIndex = selectedPosition;
        // The pre-decrement starts at the item before the current one and walks down to index 0;
        // from -1 or 0 the loop body never runs.
        while (--currIndex > -1) {
            TargetItem nextItem = getItem(currIndex);
            if (nextItem.getDerivePart() == null || Objects.equals(nextItem.getDerivePart(), "flip")) {
                setSelectedPosition(currIndex);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The index is captured at bind time, so a tap reports the position the row had when it
        // was last bound.
        final int pos = position;
        final TargetItem targetItem = getItem(position);

        if (targetItem == null) {
            return;
        }

        // Holders are matched by class, so any item that is neither an ImageFileEntity nor a
        // Platform360Target is cast to TargetAndImageFile here.
        if (holder instanceof TargetViewHolder) {
            ((TargetViewHolder) holder).bind(this.glide, this.pendingItems, (TargetAndImageFile) targetItem);
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(this.glide, (ImageFileEntity) targetItem);
        } else if (holder instanceof PlatformViewHolder) {
            ((PlatformViewHolder) holder).bind((Platform360Target) targetItem, this.glide);
        }

        // Setting the handler on every bind keeps a recycled row from firing for the item it
        // showed before.
        holder.itemView.setOnClickListener(view -> onItemClicked(pos, targetItem, view));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Mirrors getItemViewType; any type other than 0 or 1 gets the target row.
        if (viewType == 0) {
            return ImageViewHolder.inflate2(parent);
        } else if (viewType == 1) {
            return PlatformViewHolder.inflate4(parent);
        } else {
            return TargetViewHolder.inflate3(parent);
        }
    }

    // When the preset of the list changes the selection is reset, otherwise the
    // current selection is kept.
    @Override
    public void onCurrentListChanged(@NonNull List<TargetItem> previousList, @NonNull List<TargetItem> currentList) {

        // Once a preset id is known, a change that starts from an empty previous list is ignored
        // and the selection is left as it was.
        if (presetId != null && previousList.size() == 0) return;

        Logger2.debug(TAG, "onCurrentListChanged() - previousList: " + previousList.size() + " currentList: " + currentList.size());

        String currId = null;

        // The preset id is read from index 1 only; a previous list of fewer than two items, or one
        // whose second item is not a TargetAndImageFile, leaves the stored presetId unchanged.
        if (previousList.size() > 1 && previousList.get(1) instanceof TargetAndImageFile) {
            presetId = ((TargetAndImageFile) previousList.get(1)).getPresetId();
        }

        // currId stays null when the new list has fewer than two items or its second item is not a
        // TargetAndImageFile.
        if (currentList.size() > 1 && currentList.get(1) instanceof TargetAndImageFile) {
            currId = ((TargetAndImageFile) currentList.get(1)).getPresetId();
        }

        // Same preset: keep the current index, or with no selection pick index 1 when the first
        // item is an ImageFileEntity and index 0 otherwise; with a one-item list, index 1 is
        // clamped back to 0.
        if (Objects.equals(presetId, currId)) {
            var firstTarget = getItemCount() > 0 ? getItem(0) : null;
            var offset = firstTarget instanceof ImageFileEntity ? 1 : 0;
            var current = selectedPosition != -1 ? selectedPosition : offset;
            setSelectedPosition(current);
        } else {
            resetSelection();
        }
    }

    /**
     * onItemClicked checks clickListener for null; setSelectedPosition calls listener, when
     * attached, whenever the index changes.
     */
    public void detachListeners() {
        this.listener = null;
        this.clickListener = null;
    }

    public void resetSelection() {
        // Clearing the index first makes the selection that follows count as a change, so the
        // listener, when attached, fires for it.
        selectedPosition = -1;
        // With one item or none the index is cleared, but the item flags are left as they were.
        if (getItemCount() > 1) {
            Logger2.debug(TAG, "Call setSelected() - from reset");
            var firstItem = getItem(0);
            // A first item with a position number of 0 or less is passed over: positions 0,1,2
            // select index 1, while 1,2,3 select index 0.
            if (firstItem.getPosition() > 0) {
                setSelectedPosition(0);
            } else {
                setSelectedPosition(1);
            }
        }
    }

    /**
     * Selects the first item whose position number equals the argument; with no match the
     * selection stays as it is.
     */
    public void selectPosition(Integer position) {
        var itemList = getCurrentList();
        for (int j = 0; j < itemList.size(); j++) {
            if (itemList.get(j).getPosition() == position) {
                setSelectedPosition(j);
                break;
            }
        }
    }

    /**
     * Row for a TargetAndImageFile, inflated from row_gallery_item; the number, type, stroke and
     * badges are tinted by the item's selected flag.
     */
    public static class TargetViewHolder extends RecyclerView.ViewHolder {
        private final ImageView photoView;

        private final TextView numberText;

        private final ImageView errorIcon;

        private final TextView typeText;

        private final ImageView aiIcon;

        private final MaterialCardView cardView;

        static TargetViewHolder inflate3(ViewGroup parent) {

            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View itemView = inflater.inflate(R.layout.row_gallery_item, parent, false);

            return new TargetViewHolder(itemView);
        }

        private TargetViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.mcvRoot);
            numberText = itemView.findViewById(R.id.tvPicNum);
            typeText = itemView.findViewById(R.id.tvPictureType);
            errorIcon = itemView.findViewById(R.id.vError);
            photoView = itemView.findViewById(R.id.ivPhoto);
            aiIcon = itemView.findViewById(R.id.ivAi);
        }

        private void bindPosition(TargetAndImageFile item) {

            this.numberText.setText(String.valueOf(item.getPosition()));
            this.numberText.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                            aiIcon.getContext(),
                            item.isSelected() ? R.color.target_selected_color : R.color.target_unselected_color
                    )
            );
        }

        private void bindType(TargetAndImageFile item) {

            typeText.setText(item.getClearType());
            typeText.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                            aiIcon.getContext(),
                            item.isSelected() ? R.color.target_selected_color : R.color.target_unselected_color
                    )
            );
            // The leading star is shown only when the item has derived preset targets; otherwise
            // the start drawable is cleared.
            typeText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    item.getDerivePresetTargetsList().isEmpty() ? null : ContextCompat.getDrawable(typeText.getContext(), R.drawable.ic_star),
                    null,
                    null,
                    null
            );
        }

        private void bindStatus(TargetAndImageFile item, RequestManager glide) {
            // Status 5 shows a red warning icon; otherwise an item derived from another preset
            // target shows a dimmed automatic icon tinted by selection; anything else clears and
            // hides the icon.
            var isError = Objects.equals(item.getStatus(), 5);
            var shouldShow = isError || item.getDeriveFromPresetTargetId() != null;

            // Alpha is reset to full first, because a recycled row may still hold the 0.6 set for
            // the automatic icon.
            this.errorIcon.setAlpha(1f);
            if (Objects.equals(item.getStatus(), 5)) {
                glide
                        .load(R.drawable.ic_warning)
                        .into(errorIcon);
                errorIcon.setColorFilter(
                        ContextCompat.getColor(
                                errorIcon.getContext(),
                                R.color.red
                        )
                );
            } else if (item.getDeriveFromPresetTargetId() != null) {
                glide.load(R.drawable.ic_automatic).into(this.errorIcon);
                this.errorIcon.setColorFilter(
                        ContextCompat.getColor(
                                errorIcon.getContext(),
                                item.isSelected() ? R.color.target_selected_color : R.color.target_unselected_color
                        )
                );
                this.errorIcon.setAlpha(0.6f);
            } else {
                glide.clear(this.errorIcon);
            }
            this.errorIcon.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }

        private void bindAiBadge(TargetAndImageFile item, boolean isMultiSelector) {
            aiIcon.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                            aiIcon.getContext(),
                            item.isSelected() ? R.color.target_selected_color : R.color.target_unselected_color
                    )
            );
            aiIcon.setImageTintList(
                    ContextCompat.getColorStateList(
                            aiIcon.getContext(),
                            item.isSelected() ? R.color.warning_text_color : R.color.ai_unseledected_color
                    )
            );
            aiIcon.setVisibility(isMultiSelector ? View.VISIBLE : View.GONE);
        }

        void bind(RequestManager glide, List<String> pendingItems, final TargetAndImageFile gItem) {

            // These updates are posted to each view's queue and run after bind returns, while the
            // card stroke is set at once.
            numberText.post(() -> bindPosition(gItem));

            typeText.post(() -> bindType(gItem));

            cardView.setStrokeColor(ContextCompat.getColor(cardView.getContext(), gItem.isSelected() ? R.color.target_selected_color : R.color.target_unselected_color));

            errorIcon.post(() -> bindStatus(gItem, glide));

            // The badge needs at least one available feature, plus either more than one pending
            // guid or a single guid other than "createVehicle"; an empty pending list never shows
            // it.
            final boolean showAIBadge = !gItem.getAvailableFeaturesList().isEmpty() && ((pendingItems.size() == 1 && !pendingItems.contains("createVehicle")) || pendingItems.size() > 1);

            aiIcon.post(() -> bindAiBadge(gItem, showAIBadge));


            // A local photo is used only if its file still exists; otherwise the tutorial image is
            // used, preferring the local tutorial path over the remote one.
            File localFile = gItem.getLocalPath() != null ? new File(gItem.getLocalPath()) : null;

            String itemPhotoUri = gItem.getLocalTutorialPath() != null ? gItem.getLocalTutorialPath() : gItem.getTutorialPath();

            if (localFile != null && localFile.exists()) {
                itemPhotoUri = localFile.getAbsolutePath();
            }

            // Loads are resized to 400x300 and stored in Glide's disk cache; with no path the
            // fallback drawable shows and the view is dimmed to 0.7, and clearOnDetach clears the
            // request when the view detaches from the window.
            if (glide != null) {

                glide
                        .load(itemPhotoUri)
                        .override(400, 300)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_no_image)
                        .error(R.drawable.ic_no_image)
                        .fallback(R.drawable.ic_no_image)
                        .into(photoView)
                        .clearOnDetach()
                        .getView()
                        .setAlpha(itemPhotoUri != null ? 1f : 0.7f);
            }
        }
    }

    /**
     * Row for an ImageFileEntity, using the target row layout with a fixed collage label and the
     * AI badge always hidden.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final Resources resources;

        private final ImageView photoView;

        private final TextView numberText;

        private final ImageView errorIcon;

        private final TextView typeText;

        private final ImageView aiIcon;

        private final MaterialCardView cardView;

        static ImageViewHolder inflate2(ViewGroup parent) {

            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View itemView = inflater.inflate(R.layout.row_gallery_item, parent, false);

            return new ImageViewHolder(itemView);
        }

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            resources = itemView.getResources();
            cardView = itemView.findViewById(R.id.mcvRoot);
            numberText = itemView.findViewById(R.id.tvPicNum);
            typeText = itemView.findViewById(R.id.tvPictureType);
            errorIcon = itemView.findViewById(R.id.vError);
            photoView = itemView.findViewById(R.id.ivPhoto);
            aiIcon = itemView.findViewById(R.id.ivAi);
        }
        private void bindPosition(ImageFileEntity item) {

            this.numberText.setText(String.valueOf(item.getPosition()));
            this.numberText.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                            aiIcon.getContext(),
                            item.isSelected() ? R.color.target_selected_color : R.color.target_unselected_color
                    )
            );
        }

        private void bindType(ImageFileEntity item) {

            typeText.setText(resources.getString(R.string.collage));
            typeText.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                            typeText.getContext(),
                            item.isSelected() ? R.color.target_selected_color : R.color.target_unselected_color
                    )
            );
        }

        /**
         * Only status 5 shows an icon; image rows have no automatic icon case.
         */
        private void bindStatus(ImageFileEntity item, RequestManager glide) {
            var shouldShow = Objects.equals(item.getStatus(), 5);
            if (shouldShow) {
                glide
                        .load(R.drawable.ic_warning)
                        .into(errorIcon);
                errorIcon.setColorFilter(
                        ContextCompat.getColor(
                                errorIcon.getContext(),
                                R.color.red
                        )
                );
            } else {
                glide.clear(this.errorIcon);
            }
            this.errorIcon.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }

        private void bindAiBadge(ImageFileEntity item) {
            aiIcon.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                            aiIcon.getContext(),
                            item.isSelected() ? R.color.target_selected_color : R.color.target_unselected_color
                    )
            );
            aiIcon.setVisibility(View.GONE);
        }

        void bind(RequestManager glide, final ImageFileEntity gItem) {

            numberText.post(() -> bindPosition(gItem));

            typeText.post(() -> bindType(gItem));

            cardView.setStrokeColor(ContextCompat.getColor(cardView.getContext(), gItem.isSelected() ? R.color.target_selected_color : R.color.target_unselected_color));

            errorIcon.post(() -> bindStatus(gItem, glide));

            aiIcon.post(() -> bindAiBadge(gItem));


            String itemPhotoUri = gItem.getLocalPath() != null ? gItem.getLocalPath() : gItem.getUrl();

            String cachedPhotoUri = gItem.getLocalPath();

            Context itemContext = photoView != null ? photoView.getContext() : null;

            if (itemContext == null) {
                return;
            }

            if (glide != null) {

                // DiskCacheStrategy.NONE keeps these pictures out of the disk cache, so after they
                // leave memory they are decoded again from their source.
                glide
                        .load(itemPhotoUri != null ? itemPhotoUri : cachedPhotoUri)
                        .override(400, 300)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.ic_no_image)
                        .error(R.drawable.ic_no_image)
                        .fallback(R.drawable.ic_no_image)
                        .into(photoView)
                        .clearOnDetach()
                        .getView()
                        .setAlpha(itemPhotoUri != null ? 1f : 0.7f);
            }
        }
    }

    /**
     * Row for a Platform360Target with its own layout; binding sets only the type text.
     */
    public static class PlatformViewHolder extends RecyclerView.ViewHolder {
        private final ImageView photoView;

        private final TextView typeText;

        static PlatformViewHolder inflate4(ViewGroup parent) {

            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View itemView = inflater.inflate(R.layout.row_target_platform_360, parent, false);

            return new PlatformViewHolder(itemView);
        }

        public PlatformViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tvPictureType);
            photoView = itemView.findViewById(R.id.ivPhoto);
        }

        void bind(final Platform360Target gItem, RequestManager glide) {
            typeText.setText(gItem.getType());
        }
    }


}
