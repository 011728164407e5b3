/*
 * Full-screen dialog that pages through a vehicle's pictures and lets the user save, send, process
 * or delete the shown picture. Each action is reported to a PicturesPreviewListener, and then the
 * dialog closes. The arguments from newInstance, or the saved state, choose the vehicle, the start
 * position and a view type. Type 0 shows save instead of send and saves and closes by itself after
 * a delay unless the user acts; type 1 can show a swipe tutorial and decides the process button
 * per page. A ViewModel feeds the picture list to a ViewPager2 adapter, and that adapter's current
 * item is what every action works on.
 */
package com.synevik.library;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.obmenix.catchapp.db.entity.ImageFileEntity;
import com.obmenix.dekraopelapp.R;

import java.util.List;

public class SlidingPicturesPreviewDialog extends DialogFragment {

    public final static String TAG = "com.synevik.library.b53";

    /**
     * The four state fields are read by initValues2 from the arguments or from saved state, and
     * written back in onSaveInstanceState.
     */
    private String vehicleId;
    /**
     * Position of the picture to show. It is mapped to a page index when the list arrives and is
     * updated after a delete.
     */
    private int position;
    /**
     * This class tests the values 0, 1 and 2. The type decides which buttons appear, whether the
     * tutorial shows, the background colour and whether closing saves.
     */
    private int viewType;
    /**
     * When true, the process button is always hidden.
     */
    private boolean allTargetsRequired;

    private ImageButton saveButton;
    private ImageButton sendButton;
    private ImageButton processingButton;
    private ImageButton deleteButton;
    private AppCompatImageButton closeButton;
    private ConstraintLayout controlsLayout;
    private ConstraintLayout tutorialSwipeLayout;

    private ViewPager2 viewPager;

    private PicturesPagerAdapter adapter;

    /**
     * Set only by newInstance and not stored in any bundle, so a dialog recreated from saved state
     * has no listener, and its actions only dismiss.
     */
    private PicturesPreviewListener listener;

    /**
     * Main-looper handler, used only for the delayed auto-save.
     */
    private Handler handler;

    /**
     * Preference key. Its value, true by default, means the swipe tutorial has not been dismissed
     * yet.
     */
    private final String swipeTutorialPrefKey = "SWIPE_TUTORIAL_ON_CAMERA_VISIBLE";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogStyle);

        // The handler must exist before initValues2 runs, because that call can post the auto-save
        // runnable on it.
        handler = new Handler(Looper.getMainLooper());
        if (savedInstanceState != null) {
            // On recreation, the fields are first restored from saved state; onCreateView then
            // reads the arguments again.
            initValues2(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_sliding_pictures_preview, container, false);

        SharedPreferences preferences = ServiceLocator.getInstance().getPreferences();

        // Runs on every view creation, so the fields end up with the argument values even after a
        // restore.
        initValues2(getArguments());

        viewPager = root.findViewById(R.id.viewPager);

        sendButton = root.findViewById(R.id.ibSend);
        saveButton = root.findViewById(R.id.ibSave);
        processingButton = root.findViewById(R.id.ibProcessing);
        deleteButton = root.findViewById(R.id.ibDelete);
        closeButton = root.findViewById(R.id.ibClose);
        controlsLayout = root.findViewById(R.id.clControlsLayout);
        tutorialSwipeLayout = root.findViewById(R.id.clTutorialSwipe);

        // INVISIBLE keeps the button's space. The button is hidden in type 0 or when all targets
        // are required; for type 1, onPageSelected decides again for each page.
        processingButton.setVisibility(viewType != 0 && !allTargetsRequired ?
                View.VISIBLE : View.INVISIBLE
        );
        saveButton.setVisibility(viewType == 0 ? View.VISIBLE : View.GONE);
        sendButton.setVisibility(viewType == 0 ? View.GONE : View.VISIBLE);
        // The tutorial shows only in type 1, and only while the preference is still true; type 1
        // with no stored value shows it.
        tutorialSwipeLayout.setVisibility(!preferences.getBoolean(swipeTutorialPrefKey, true)
                || viewType != 1 ? View.GONE : View.VISIBLE);

        return root;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        Logger2.debug(TAG, "onDismiss()");

        // Only type 0 reports the dismissal to the listener.
        if (listener != null && viewType == 0) {
            listener.onDismiss();
        }

        // Releases the adapter, detaches the page callback and the adapter, and drops the listener
        // so nothing fires after dismissal. adapter is created in onViewCreated, so this expects
        // the view to have been created.
        adapter.release();
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        viewPager.setAdapter(null);
        listener = null;

        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the same keys as the newInstance arguments, so initValues2 can read either bundle;
        // position is stored with its value as updated by deletes.
        outState.putString("vehicleId", vehicleId);
        outState.putInt("position", position);
        outState.putInt("viewType", viewType);
        outState.putBoolean("allTargetsRequired", allTargetsRequired);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Type 2 gets a black background.
        if (viewType == 2) {
            ConstraintLayout parentLayout = view.findViewById(R.id.clRoot);
            parentLayout.setBackgroundColor(
                    ContextCompat.getColor(view.getContext(), R.color.black)
            );
        }

        // The adapter reports taps through onPictureTapped, which shows or hides the control bar.
        adapter = new PicturesPagerAdapter(
                com.bumptech.glide.Glide.with(this),
                this::onPictureTapped
        );

        // The page callback registered here is unregistered again in onDismiss.
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(
                new PicturePageTransformer()
        );

        saveButton.setOnClickListener(this::onSaveClick);
        sendButton.setOnClickListener(this::onSendClick);
        processingButton.setOnClickListener(this::onProcessingClick);
        closeButton.setOnClickListener(this::onCloseClick);
        deleteButton.setOnClickListener(this::onDeleteClick);
        tutorialSwipeLayout.setOnClickListener(this::onTutorialClick);

        // The ViewModel lives in this fragment's store and is built from vehicleId, position and
        // viewType. Its pictures LiveData is observed with the view lifecycle, so updates stop
        // when the view is destroyed.
        ViewModelProvider.Factory factory = new PicturesPreviewViewModel.Factory(vehicleId, position, viewType);
        new ViewModelProvider(getViewModelStore(), factory)
                .get(PicturesPreviewViewModel.class)
                .pictures
                .observe(getViewLifecycleOwner(), this::onPicturesChanged);
    }

    private void onDeleteClick(View v) {
        if (handler != null) {
            // Cancels the pending auto-save, so deleting in type 0 does not also save.
            handler.removeCallbacks(this.autoDismissRunnable);
        }
        delete2();
    }

    private void onTutorialClick(View v) {
        // Storing false keeps the tutorial hidden in later dialogs as well.
        ServiceLocator.getInstance()
                .getPreferences()
                .edit()
                .putBoolean(swipeTutorialPrefKey, false)
                .apply();

        tutorialSwipeLayout.setVisibility(View.GONE);
    }

    private void onPicturesChanged(List<ImageFileEntity> entities) {
        // Ignores updates once the fragment is detached or its activity is gone.
        if (!isAdded() || getActivity() == null || getActivity().isDestroyed()) return;

        // A null or empty list starts a dismiss; the adapter below is still given that list.
        if (entities == null || entities.isEmpty()) {
            tryDismiss2();
        }

        if (adapter != null) {
            adapter.setItems(entities);
            // Converts the picture position to a page index and jumps there without animation.
            int newPos = adapter.indexOfPosition(position);
            viewPager.setCurrentItem(newPos, false);
        }
    }

    private void toggleControlsVisibility() {
        controlsLayout.setVisibility(
                controlsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE
        );
    }

    public static SlidingPicturesPreviewDialog newInstance(
            String vehicleId,
            int position,
            int viewType,
            boolean allTargetsRequired,
            PicturesPreviewListener listener
    ) {
        SlidingPicturesPreviewDialog fr = new SlidingPicturesPreviewDialog();

        Bundle args = new Bundle();
        args.putString("vehicleId", vehicleId);
        args.putInt("position", position);
        args.putInt("viewType", viewType);
        args.putBoolean("allTargetsRequired", allTargetsRequired);
        fr.setArguments(args);
        // The listener lives only in this field, not in the arguments bundle.
        fr.listener = listener;

        return fr;
    }

    /**
     * Like sendAndDismiss and saveAndDismiss, this passes the adapter's current item to the
     * listener, if one is set, and then dismisses.
     */
    private void processAndDismiss() {
        if (listener != null) {
            listener.onProcessPicture(adapter.getCurrentItem());
        }
        tryDismiss2();
    }

    private void sendAndDismiss() {
        if (listener != null) {
            listener.onSendPicture(adapter.getCurrentItem());
        }
        tryDismiss2();
    }

    private void postToggleControls() {
        // Posting to the controls view's queue runs the toggle after the current event has
        // finished.
        controlsLayout.post(this::toggleControlsVisibility);
    }

    /**
     * Does nothing once the state has been saved; any exception while dismissing is logged and
     * swallowed.
     */
    private synchronized void tryDismiss2() {
        try {
            if (!isStateSaved()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            Logger2.error(TAG, "tryDismiss() - error: " + e.getMessage());
        }
    }

    /**
     * Kept in a field so that removeCallbacks can cancel this exact instance when the user acts.
     */
    private final Runnable autoDismissRunnable = this::saveAndDismiss;

    private synchronized void saveAndDismiss() {
        if (listener != null) {
            listener.onSavePicture(adapter.getCurrentItem());
        }
        tryDismiss2();
    }

    private final ViewPager2.OnPageChangeCallback pageChangeCallback
            = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            Logger2.debug(TAG, "onPageSelected() - position: " + position);
            // Keeps the adapter's current index on the visible page, because every action reads
            // getCurrentItem.
            if (adapter != null) {
                adapter.setCurrentIndex(position);
            }

            // In type 1 the process button shows only for a picture with a non-zero position, and
            // only when not all targets are required; a picture at position 0 hides it.
            if (viewType == 1 && processingButton != null) {
                ImageFileEntity entity = adapter != null ? adapter.getCurrentItem() : null;

                processingButton.setVisibility(entity != null && entity.getPosition() != 0
                                && !allTargetsRequired ?
                        View.VISIBLE : View.INVISIBLE
                );
            }
        }
    };

    private void onSaveClick(View v) {
        if (handler != null) {
            // Cancels the auto-save so the picture is saved once, by this click.
            handler.removeCallbacks(this.autoDismissRunnable);
        }
        saveAndDismiss();
    }

    private void onSendClick(View v) {
        sendAndDismiss();
    }

    private void onProcessingClick(View v) {
        processAndDismiss();
    }

    private void onCloseClick(View v) {
        // In type 0, closing still saves the current picture; other types only dismiss.
        if (viewType == 0) {
            saveAndDismiss();
        } else {
            tryDismiss2();
        }
    }

    /**
     * In type 0 the picture is removed and reported at once, then afterDelete2 dismisses. Other
     * types first ask for confirmation and do the same inside onConfirm. Without a listener
     * nothing is removed, and afterDelete2 runs directly.
     */
    private void delete2() {
        Logger2.debug(TAG, "delete()");

        // The index is captured before the confirmation dialog, so onConfirm removes the item that
        // was current when delete was pressed.
        final int index = adapter.getCurrentIndex();
        if (listener != null) {
            ImageFileEntity entity = adapter.getCurrentItem();
            if (viewType == 0) {
                adapter.removeItem(index);
                listener.onDeletePicture(entity);
            } else {
                if (isAdded() && getActivity() != null && !getActivity().isDestroyed()) {
                    new MessageDialog(getContext(), R.string.delete, R.string.delete_picture_question,
                            R.string.ok, R.string.cancel, new MessageDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            adapter.removeItem(index);
                            listener.onDeletePicture(entity);
                            afterDelete2(index);
                        }
                    }).show();
                }
                // Returning here means afterDelete2 runs only after a confirm, never on cancel or
                // when the dialog could not be shown.
                return;
            }
        }
        afterDelete2(index);
    }

    private void afterDelete2(int index) {
        // Types other than 0 stay open while pictures remain and step back one page: deleting
        // index 3 selects 2, while deleting index 0 stays on 0, which now holds the next picture.
        // Type 0, or an emptied list, dismisses.
        if (viewType != 0 && adapter.getItemCount() != 0) {
            if (index > 0) {
                adapter.setCurrentIndex(index - 1);
            }
            // position follows the newly current picture, so later list updates and saved state
            // return to it.
            position = adapter.getCurrentItem().getPosition();
        } else {
            tryDismiss2();
        }
    }

    /**
     * Reads the four values from either the arguments or a saved-state bundle; a null bundle
     * leaves the fields unchanged.
     */
    private void initValues2(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            vehicleId = savedInstanceState.getString("vehicleId");
            position = savedInstanceState.getInt("position");
            viewType = savedInstanceState.getInt("viewType");
            allTargetsRequired = savedInstanceState.getBoolean("allTargetsRequired");

            Logger2.debug(TAG, String.format(
                    "initValues() - vehicleId: %s, position: %s, viewType: %s, allTargetsRequired: %s",
                    vehicleId, position, viewType, allTargetsRequired
                    )
            );
        }

        // In view type 0 the picture is saved and the dialog closed automatically after a delay
        if (viewType == 0) {
            // The delay is 3000 milliseconds; the save and delete clicks remove this runnable
            // before acting.
            handler.postDelayed(autoDismissRunnable, 3000);
        }
    }

    private void onPictureTapped(View v) {
        postToggleControls();
    }
}
