/*
 * Shows a paged, searchable grid of vehicles and runs bulk actions on the vehicles the user has
 * checked. onCreateView inflates the layout and starts the handlers, and onViewCreated wires the
 * search watcher, the back callback, the adapter and the view-model observers. The adapter's
 * toggle callback drives selection mode: a long click shows the checks and enables the back
 * callback, and an emptied selection hides them again. Delete, process, upload and VIN edit each
 * check the checked items, ask for confirmation, run the work inside a LoadingDialog and dismiss
 * it at the end. Search text is debounced on the main handler before the view model filters by
 * VIN.
 */
package com.obmenix.catchapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.db.relation.VehicleUncompleted;
import com.obmenix.catchapp.db.relation.VehicleWithFile;
import com.obmenix.catchapp.util.TextWatcherExtended;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.synevik.library.UncompletedVehiclesDialogFragment;
import com.synevik.library.AppPermissions;
import com.synevik.library.ConfirmationDialogFragment;
import com.synevik.library.VinDecodingDialog;
import com.synevik.library.VehicleImageViewerFragment;
import com.synevik.library.VehicleListAdapter;
import com.synevik.library.MapValues;
import com.synevik.library.DmsNewVehiclesDialogFragment;
import com.synevik.library.Logger2;
import com.synevik.library.LiveEvent;
import com.synevik.library.LocationPickerDialog;
import com.synevik.library.VinEditDialog;
import com.synevik.library.MessageDialog;
import com.synevik.library.UploadUseCase;
import com.synevik.library.VehicleListViewModel;
import com.synevik.library.LoadingDialog;
import com.synevik.library.Resource2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply back navigation, selection reactions, single-item upload and the typeface.
 * Pulling the list down calls onRefresh through the listener registered in onCreateView.
 */
public abstract class VehicleFragmentBase extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built from the runtime class, so log lines name the concrete subclass rather than this base
     * class.
     */
    protected final String TAG = getClass().getName();
    /**
     * Milliseconds, because it is passed through scheduleSearch to postDelayed. Typing must pause
     * this long before the filter runs.
     */
    protected final int searchDelay = 1000;
    protected RecyclerView recyclerView;
    protected VehicleListAdapter adapter;
    protected VehicleListViewModel vehicleViewModel;
    /**
     * Main-looper handler used only for the debounced search. It is nulled in onDestroyView, so
     * scheduleSearch relies on it being set between onCreateView and onDestroyView.
     */
    protected Handler mainHandler;
    protected Handler backgroundHandler;
    protected SwipeRefreshLayout swipeRefresh;
    protected TextInputEditText searchInput;
    /**
     * Holds the last scheduled search so the next keystroke or onDestroyView can cancel it before
     * it runs.
     */
    protected Runnable pendingSearch;
    private HandlerThread backgroundThread;

    protected TextWatcherExtended searchWatcher;
    /**
     * Loading dialog of the bulk action currently running. Each start method replaces it, and
     * finally blocks dismiss it only while the activity is alive.
     */
    protected LoadingDialog progressDialog;

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicles, container, false);

        recyclerView = view.findViewById(R.id.recyclerVehicles);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        searchInput = view.findViewById(R.id.etSearch);

        mainHandler = new Handler(Looper.getMainLooper());
        // A new thread is created for each view and quit in onDestroyView, so the pair stays
        // matched across view recreation.
        backgroundThread = new HandlerThread("background-thread");
        backgroundThread.start();
        // getLooper is called after start(), since a HandlerThread only has a looper once it is
        // running.
        backgroundHandler = new Handler(backgroundThread.getLooper());

        swipeRefresh.setOnRefreshListener(this);

        return view;
    }

    @Override public void onDestroyView() {
        Logger2.debug(TAG, "onDestroyView()");
        // The adapter is released and dropped so that later callbacks that test adapter for null
        // skip their work once the view is gone.
        if (adapter != null) {
            adapter.release();
        }
        adapter = null;
        // Removes the new-vehicles dialog so it does not outlive the list it reloads.
        dismissNewVehiclesDialog();
        // Dismissing a dialog whose activity is already destroyed is skipped. The field is cleared
        // only on this path.
        if(progressDialog != null && getActivity() != null && !getActivity().isDestroyed()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if(mainHandler != null) {
            // Cancels a search still waiting out its delay, so applySearch never runs against a
            // destroyed view.
            mainHandler.removeCallbacks(pendingSearch);
            mainHandler = null;
        }
        if(backgroundThread != null) {
            // quitSafely lets messages already due finish before the looper stops.
            backgroundThread.quitSafely();
        }
        super.onDestroyView();
    }

    @Override public void onPause() {
        super.onPause();
        // Pull-to-refresh is off while paused and is turned back on in onResume.
        swipeRefresh.setEnabled(false);
    }

    @Override public void onRefresh() {
        Logger2.debug(TAG, "onRefresh()");
        // The back callback is enabled only in selection mode, so a refresh first leaves selection
        // mode through the subclass hook.
        if (backPressedCallback.isEnabled()) {
            onBackNavigation();
        }
        // Posted to the input's queue so it runs after the current refresh callback returns, not
        // inside it.
        searchInput.post(this::clearSearchOrReset);
    }

    @Override public void onResume() {
        super.onResume();
        resetActivityState();
        swipeRefresh.setEnabled(true);
    }

    @Override public void onStop() {
        super.onStop();
        if(adapter != null) {
            // Hides the checks whenever the fragment stops, so returning to it starts outside
            // selection mode.
            adapter.setChecksVisible(false);
        }
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.debug(TAG, "onViewCreated()");
        // Tied to the fragment lifecycle. Each edit reschedules the search instead of filtering at
        // once.
        searchWatcher = new TextWatcherExtended(getLifecycle()) {
            @Override
            public void afterTextChanged(Editable charSequence) {
                // A null Editable becomes a null query, which is passed straight to filterByVin.
                String text = charSequence != null ? charSequence.toString() : null;
                scheduleSearch(text, searchDelay);
            }
        };
        searchWatcher.observe2(searchInput);

        // Register the dynamic callback to the lifecycle of this Fragment
        if(getActivity() != null) {
            // Registered against the view lifecycle owner, so the dispatcher drops it when the
            // view is destroyed. It starts disabled.
            getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        }

        // The adapter must exist before loadCurrentUser calls setUser and before any observer
        // submits a list, since both dereference it.
        setupAdapter();

        vehicleViewModel = new ViewModelProvider(this).get(VehicleListViewModel.class);
        vehicleViewModel.loadCurrentUser(this::setUser);

        // The column count comes from resources, so it can differ per screen configuration.
        int columnCount = getResources().getInteger(R.integer.vehicles_list_colum_count);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(columnCount,  StaggeredGridLayoutManager.VERTICAL));
        // Attaching is posted so the adapter is set on the next pass after the layout manager is
        // installed.
        recyclerView.post(this::applyAdapter);

        // All four observers use the view lifecycle owner, so they stop with the view and are
        // re-added on recreation.
        vehicleViewModel.getVehicles().observe(getViewLifecycleOwner(), this::submitVehicles);
        vehicleViewModel.getLoading().observe(getViewLifecycleOwner(), isLoading -> updateLoadingState(view, isLoading));

        vehicleViewModel.getErrors().observe(getViewLifecycleOwner(), this::showErrorMessage);
        vehicleViewModel.getNewVehicleCounts().observe(getViewLifecycleOwner(), this::onNewVehiclesCount);
    }

    protected abstract void onBackNavigation();

    protected abstract void onSelectionModeChanged(boolean selectionModeOn);
    protected abstract void onSelectionChanged(Map<String, VehicleEntity> selected);
    protected abstract void uploadVehicleFile(VehicleWithFile vehicleWithFile);
    protected abstract Typeface getTypeface();


    // Dynamically create the callback
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false /* disabled initially */) {
        @Override public void handleOnBackPressed() {
            onBackNavigation();
        }
    };

    private void setupAdapter() {
        adapter = new VehicleListAdapter(Glide.with(this), getTypeface(), new VehicleListAdapter.ToggleCallback() {

            @Override public void onChecksVisibilityChanged(boolean selectionModeOn) {
                // Keeps the back callback in step with selection mode before the subclass reacts.
                backPressedCallback.setEnabled(selectionModeOn);
                onSelectionModeChanged(selectionModeOn);
            }

            @Override public void onSelectionChanged(HashMap<String, VehicleEntity> selected) {
                VehicleFragmentBase.this.onSelectionChanged(selected);
                if (adapter != null) {
                    // Unchecking the last item, or a null map, ends selection mode automatically.
                    if (selected == null || selected.isEmpty()) {
                        adapter.setChecksVisible(false);
                    }
                }
            }

            @Override public void onVinDecode(int position, VehicleEntity vehicleEntity) {
                // editing is false here, so the dialog opens on the vehicle's stored VIN rather
                // than a newly typed one.
                showInputDialog(VehicleFragmentBase.this, vehicleEntity.getId(), vehicleEntity.getVin(), false);
            }

            @Override public boolean onItemLongClick(int position, boolean selectionModeOn) {
                Logger2.debug(TAG, "onLongClick() - position: " + position + " checksVisible: " + selectionModeOn);
                // Already in selection mode, the long click does nothing more. Both branches
                // return true so the event is consumed.
                if (selectionModeOn) {
                    return true;
                }
                // on long click show the checks
                adapter.setChecksVisible(true);
                return true;
            }

            @Override public void onPlatform360(int position, VehicleWithFile vehicleWithFile) {
                FragmentManager fragmentManager = getChildFragmentManager();
                String modelPrefix = VehicleImageViewerFragment.TAG;

                // Any viewer already shown under the same tag is dismissed first, so at most one
                // viewer is left open.
                DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(modelPrefix);
                if (dialogFragment != null) {
                    dialogFragment.dismissAllowingStateLoss();
                }
                VehicleImageViewerFragment.newInstance(vehicleWithFile).show(getChildFragmentManager(), modelPrefix);
            }

            @Override public void onVideoGallery(int position, VehicleEntity vehicle) {
                navigate2(VehicleFragmentDirections.toVideoActivity(vehicle.getUserId(), vehicle.getId(), vehicle.getProfileId()));
            }


            @Override public void onItemClick(int position, VehicleWithFile vehicleWithFile) {
                // Tapping an item uploads it only after permissions are granted. A denial shows a
                // message, and a permanent denial offers a route to app settings.
                requestPermissionsWithCallback(new AppPermissions.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        uploadVehicleFile(vehicleWithFile);
                    }

                    @Override
                    public void onDenied() {
                        showMessage(getString(R.string.permission_not_granted));
                    }

                    @Override
                    public void onPermanentlyDenied() {
                        Context context = getContext();
                        // The dialog needs a live context and an attached, visible fragment.
                        // Otherwise the permanent denial is ignored.
                        if (context == null || !isAdded() || !isVisible()) {
                            return;
                        }
                        new MessageDialog(context, R.string.permission_not_granted, R.string.open_app_setting_and_grant_permission_manually, () -> goToSettings(context)).show();
                    }

                    private void goToSettings(Context context) {
                        openAppSettings(context);
                    }
                });

            }
        });
    }

    /**
     * Static forwarders that reach the private instance methods through an explicit fragment
     * reference.
     */
    static void showInputDialog(VehicleFragmentBase vehicleFragmentBase, final String id, String vin, boolean editing) {
        vehicleFragmentBase.showEditDialog(id, vin, editing);
    }

    static void scheduleSearchFrom(VehicleFragmentBase vehicleFragmentBase, String queryString, int delay) {
        vehicleFragmentBase.scheduleSearch(queryString, delay);
    }

    private void dismissNewVehiclesDialog() {
        // instanceof also covers the case where no fragment has this tag, because the lookup then
        // returns null.
        final Fragment fragment = getChildFragmentManager().findFragmentByTag(DmsNewVehiclesDialogFragment.TAG);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
            Logger2.debug(TAG, "getNewVehiclesCount() - syncDmsVehicleDialog dismissed - value: " + fragment.toString());
        }
    }

    private void showEditDialog(final String vehicleId, String vin, boolean editing) {
        // No dialog is shown once the activity is gone.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        // Remove earlier version fragments
        FragmentManager fragmentManager = getChildFragmentManager();
        String modelPrefix = VinDecodingDialog.TAG;

        // An earlier VIN dialog is closed before a new one opens, so only one is open at a time.
        DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(modelPrefix);
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
        VinDecodingDialog.newInstance(vehicleId, vin, editing).show(getChildFragmentManager(), modelPrefix);
    }

    /**
     * Status 1 shows success and leaves selection mode, and -1 shows an error. Any other status
     * shows nothing, but the loading dialog is still dismissed.
     */
    private void deleteVehicles(HashMap<String, VehicleEntity> vehicles) {
        Resource2<List<VehicleEntity>> result = vehicleViewModel.deleteVehicles(vehicles);
        if(result.getStatus() == 1) {
            showMessage(getString(R.string.vehicle_deleted_successfully));
            if (adapter != null) {
                adapter.setChecksVisible(false);
            }
        } else if(result.getStatus() == -1) {
            showMessage(getString(R.string.error_deleting_vehicles));
        }

        if(progressDialog != null && getActivity() != null && !getActivity().isDestroyed()) {
            progressDialog.dismiss();
        }
    }

    private void startDeleteVehicles(Context context, HashMap<String, VehicleEntity> vehicles) {
        // A fresh dialog per deletion replaces the field, so the dismissal in deleteVehicles
        // targets this one.
        progressDialog = new LoadingDialog(context);
        progressDialog.run(() -> deleteVehicles(vehicles));
    }

    protected void confirmDelete() {
        Context context = getContext();
        if (adapter == null || context == null) {
            return;
        }
        HashMap<String, VehicleEntity> vehicles = adapter.getCheckedItems();
        // A null or empty selection stops with a message and opens no confirmation.
        if (vehicles == null || vehicles.size() <= 0) {
            showMessage(getString(R.string.vehicles_not_selected));
            return;
        }
        // The dialog shows the selected count, and deletion starts only from its confirm action.
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment(vehicles.size(), R.string.will_be_deleted, () -> {
            startDeleteVehicles(context, vehicles);
        });
        fragment.show(getChildFragmentManager(), ConfirmationDialogFragment.TAG);
    }

    private void clearSearchOrReset() {
        // With an empty box the list is reloaded directly. Otherwise clearing the text fires the
        // watcher, which schedules an empty-query search after searchDelay.
        if (searchInput.getText() == null || searchInput.getText() == null || searchInput.getText().toString().isEmpty()) {
            vehicleViewModel.refresh();
        } else {
            searchInput.getText().clear();
        }
    }

    private void setUser(Resource2<UserEntity> resource) {
        UserEntity userEntity = resource.getData();
        // The adapter receives whatever data the resource carries.
        adapter.setUser(userEntity);
    }

    private void applyAdapter() {
        recyclerView.setAdapter(adapter);
    }

    private void submitVehicles(PagedList<VehicleWithFile> vehicles) {
        // Guards against an emission arriving while the fragment is detached.
        if (!isAdded()) {
            return;
        }
        Logger2.debug(TAG, "getVehiclesLiveData().observe() - count: " + vehicles.getLoadedCount());
        adapter.submitList(vehicles);
    }

    private void updateLoadingState(View view, Boolean isLoading) {
        if (!isAdded()) {
            return;
        }
        // Looks the layout up again from the view passed at observer registration rather than
        // using the field.
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(isLoading);
        }
        View emptyView = view.findViewById(R.id.tvNoVehicles);
        // The empty view shows only when loading has finished and the adapter holds no items. For
        // example, loading true with 0 items keeps it hidden.
        boolean showEmptyState = !isLoading && adapter != null && adapter.getItemCount() == 0;
        emptyView.setVisibility(showEmptyState ? View.VISIBLE : View.GONE);
    }
    
    private void showErrorMessage(LiveEvent<String> event) {
        if (!isAdded()) {
            return;
        }
        // The content is read through getContentIfNotHandled, and a null result shows nothing.
        String errorMessage = event.getContentIfNotHandled();
        if (errorMessage != null) {
            showMessage(errorMessage);
        }
    }


    /**
     * The resource is ignored. Any callback from the new-vehicles dialog reloads the list.
     */
    private void reloadVehicles(Resource2<VehicleEntity> vehicleEntityResource) {
        vehicleViewModel.refresh(); // reload vehicles
    }

    private void onNewVehiclesCount(LiveEvent<List<Integer>> event) {
        List<Integer> newVehiclesCounts = event != null ? event.getContentIfNotHandled() : null;
        Logger2.debug(TAG, "getNewVehiclesCount() - newVehiclesCounts.size: " + (newVehiclesCounts != null ? newVehiclesCounts.size() : 0));
        // A null event, null content or empty list opens no dialog.
        if (newVehiclesCounts == null || newVehiclesCounts.size() <= 0) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed() || !this.isAdded()) {
            return;
        }
        // An older dialog is dismissed first, so only the latest counts are shown.
        dismissNewVehiclesDialog();

        final DmsNewVehiclesDialogFragment dialog = new DmsNewVehiclesDialogFragment(newVehiclesCounts, this::reloadVehicles);
        Logger2.debug(TAG, "getNewVehiclesCount() - syncDmsVehicleDialog new value: " + dialog.toString());
        dialog.show(this.getChildFragmentManager(), DmsNewVehiclesDialogFragment.TAG);
    }

    /**
     * Adds a vehicle's id to the list. It is used to build the id list for processing.
     */
    private static void collectVehicleId(List<String> list, VehicleEntity vehicleEntity) {
        list.add(vehicleEntity.getId());
    }

    /**
     * Collects checked ids and stops with a dialog if any vehicle is incomplete. Otherwise it
     * leaves selection mode, marks the vehicles as uploading and enqueues processing of the
     * returned local image paths.
     */
    private void processVehicles(Context context) {
        try {
            List<String> vehicleIds = new ArrayList<>();
            MapValues.values(adapter.getCheckedItems()).forEach(vehicle -> collectVehicleId(vehicleIds, vehicle));
            List<VehicleUncompleted> incompleteVehicles = vehicleViewModel.getNotCompletedVehicles(vehicleIds);
            if (incompleteVehicles != null && !incompleteVehicles.isEmpty()) {
                showUncompleted(incompleteVehicles);
                return;
            }
            adapter.setChecksVisible(false);

            // The returned paths are what gets uploaded. An empty list means nothing new to
            // process, and no work is enqueued.
            List<String> localImagePaths = vehicleViewModel.markUploading(vehicleIds, true);
            if (localImagePaths.isEmpty()) {
                showMessage(getString(R.string.no_new_images_for_processing));
                return;
            }
            new UploadUseCase(context, localImagePaths, null, null, false).enqueueUploadAndProcessMultiple();
        } catch (Exception e) {
            showMessage(e.getMessage());
        } finally {
            if (progressDialog != null && getActivity() != null && !getActivity().isDestroyed()) {
                progressDialog.dismiss();
            }
        }
    }

    private void startProcessing(Context context) {
        progressDialog = new LoadingDialog(context);
        // Processing runs inside the loading dialog, and processVehicles dismisses it when done.
        progressDialog.run(() -> processVehicles(context));
    }

    protected void confirmProcessing() {
        Context context = getContext();
        if (adapter == null || context == null) {
            return;
        }
        HashMap<String, ?> hashMap = adapter.getCheckedItems();
        // An empty selection shows a message and asks nothing.
        if (hashMap.isEmpty()) {
            showMessage(getString(R.string.vehicles_not_selected));
            return;
        }
        new MessageDialog(context, R.string.processing, R.string.do_you_want_to_process_vehicles,  () -> {
            startProcessing(context);
        }).show();
    }

    protected void editVehicle() {
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        try {
            resetActivityState();

            // Takes the first entry of the checked map. With several checked, which one comes
            // first follows HashMap order. An empty map makes next() throw, and the catch below
            // turns that into a message.
            VehicleEntity vehicle = adapter != null ? adapter.getCheckedItems().entrySet().iterator().next().getValue() : null;
            if (vehicle == null) {
                return;
            }

            // onVinEntered reopens the decoding dialog in editing mode. onVinSaved stores the VIN
            // under a loading dialog.
            new VinEditDialog(activity, vehicle, new VinEditDialog.VinListener() {
                private void saveVehicle(VehicleEntity vehicle, String newVin) {
                    try {
                        vehicleViewModel.updateVin(vehicle, newVin);
                        // Selection mode ends only after updateVin returns without an IOException.
                        adapter.setChecksVisible(false);
                    } catch (IOException e) {
                        showMessage(e.getMessage());
                    } finally {
                        if (progressDialog != null && getActivity() != null && !getActivity().isDestroyed()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override public void onVinEntered(String vin) {
                    showInputDialog(VehicleFragmentBase.this, vehicle.getId(), vin, true);
                }

                @Override public void onVinSaved(String vin) {
                    if (getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    // The field is replaced before run so saveVehicle's finally dismisses this
                    // dialog.
                    progressDialog = new LoadingDialog(getActivity());
                    progressDialog.run(() -> saveVehicle(vehicle, vin));
                }
            }).show();
        }
        catch (Exception e) {
            showMessage(e.getMessage());
        }
    }

    private void startUpload(Context context) {
        progressDialog = new LoadingDialog(context);
        progressDialog.run(() -> uploadImages(context));
    }

    /**
     * Adds a vehicle's id to the list. It is used to build the id list for uploading.
     */
    private static void collectVehicleIdStatic(List<String> list, VehicleEntity vehicleEntity) {
        list.add(vehicleEntity.getId());
    }

    /**
     * Same incomplete-vehicle check as processing, then branches on the user's DMS count. With
     * none it returns silently, with several it shows a picker, and with exactly one it marks and
     * enqueues directly.
     */
    private void uploadImages(Context context) {
        try {
            List<String> vehicleIds = new ArrayList<>();
            MapValues.values(adapter.getCheckedItems()).forEach(vehicle -> collectVehicleIdStatic(vehicleIds, vehicle));
            List<VehicleUncompleted> incompleteVehicles = vehicleViewModel.getNotCompletedVehicles(vehicleIds);
            if (incompleteVehicles != null && !incompleteVehicles.isEmpty()) {
                showUncompleted(incompleteVehicles);
                return;
            }
            adapter.setChecksVisible(false);

            List<DmsEntity> dmsList = vehicleViewModel.getUserDmsList();
            // A null or empty DMS list ends the upload with no message, after selection mode has
            // already ended.
            if (dmsList == null || dmsList.isEmpty())
                return;

            if (dmsList.size() > 1) {
                List<String> dmsNames = new ArrayList<>();
                dmsList.forEach(dmsEntity -> collectDmsName(dmsNames, dmsEntity));

                // The picker is a dialog, so it is built on the activity thread with the names in
                // the same order as dmsList.
                runOnActivityThread(() -> showDmsPicker(context, dmsNames, dmsList, vehicleIds));
            } else {
                DmsEntity dms = dmsList.get(0);
                // Marked synchronously here, while the picker path uses the async variant before
                // enqueuing.
                vehicleViewModel.markUploading(vehicleIds, false);
                new UploadUseCase(getContext(), vehicleIds, null, dms.getDmsId(), dms.getName(), null, false).enqueueUploadToPanelAndDms();
            }
        } catch (Exception e) {
            showMessage(e.getMessage());
        } finally {
            if (progressDialog != null && getActivity() != null && !getActivity().isDestroyed()) {
                progressDialog.dismiss();
            }
        }
    }

    protected void confirmUpload() {
        Context context = getContext();
        if (adapter == null || context == null) {
            return;
        }
        if (adapter.getCheckedItems().isEmpty()) {
            showMessage(getString(R.string.vehicles_not_selected));
            return;
        }
        // Show confirmation dialog
        new MessageDialog(context, R.string.upload, R.string.do_you_want_to_upload_images, () -> {
            startUpload(context);
        }).show();
    }

    // Debounce the search: only the last query within the delay is applied
    private void scheduleSearch(String query, int delay) {
        // Example: typing "AB" and then "ABC" within 1000 ms removes the first runnable, so only
        // filterByVin("ABC") runs, 1000 ms after the last change.
        mainHandler.removeCallbacks(pendingSearch);
        pendingSearch = () -> applySearch(query);
        mainHandler.postDelayed(pendingSearch, delay);
    }

    private void applySearch(String query) {
        vehicleViewModel.filterByVin(query);
    }
  
    protected void showUncompleted(List<VehicleUncompleted> uncompleted) {
        // Callers may be inside a LoadingDialog task, so the dialog is shown through
        // runOnActivityThread.
        runOnActivityThread(() -> {
            showUncompletedDialog(uncompleted);
        });
    }

    private void openUncompletedVehicle(VehicleUncompleted uncompleted, int position, View view) {
        // Opens the camera screen for the vehicle's id. The position and view are not used.
        navigate2(VehicleFragmentDirections.toCameraActivity(uncompleted.getVehicleId()));
    }

    private void showUncompletedDialog(List<VehicleUncompleted> uncompletedVehicles) {
        FragmentManager fragmentManager = getChildFragmentManager();
        String modelPrefix = UncompletedVehiclesDialogFragment.TAG;

        Fragment fragment = fragmentManager.findFragmentByTag(modelPrefix);
        // instanceof skips the dismiss when no dialog with this tag exists.
        if (fragment instanceof UncompletedVehiclesDialogFragment) {
            ((UncompletedVehiclesDialogFragment) fragment).dismissAllowingStateLoss();
        }
        new UncompletedVehiclesDialogFragment(uncompletedVehicles, this::openUncompletedVehicle).show(getChildFragmentManager(), modelPrefix);
    }

    private static void collectDmsName(List<String> list, DmsEntity dmsEntity) {
        list.add(dmsEntity.getName());
    }

    /**
     * The marking result is ignored. The upload is enqueued once markUploadingAsync calls back.
     */
    private void uploadToDms(List<String> vehicleIds, DmsEntity dms, Resource2<List<VehicleEntity>> listResource) {
        new UploadUseCase(getContext(), vehicleIds, null, dms.getDmsId(), dms.getName(), null, false).enqueueUploadToPanelAndDms();
    }

    private void showDmsPicker(Context context, List<String> dmsNames, List<DmsEntity> dmsList, List<String> vehicleIds) {
        new LocationPickerDialog(context, R.string.upload_to, dmsNames, (name, position) -> {
            // position indexes dmsList directly, which works because dmsNames was built from
            // dmsList in the same order.
            DmsEntity selectedDms = dmsList.get(position);
            vehicleViewModel.markUploadingAsync(vehicleIds, false, result -> uploadToDms(vehicleIds, selectedDms, result));
        }).show();
    }
}
