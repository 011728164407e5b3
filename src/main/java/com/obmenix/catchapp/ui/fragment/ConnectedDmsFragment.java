/*
 * Lists the connected DMS interfaces for a profile and lets the user disconnect one, toggle auto
 * upload or choose a location. The DmsViewModel is taken from the provider's fragment or the real
 * parent and built with the "profileId" argument; its dmsList feeds the adapter and the
 * empty-state text, and its one-shot status events open the location flow for entities that
 * support locations. Disconnect and location loading run inside a LoadingDialog and return to the
 * UI thread to show the picker and dismiss progress. On every stop, the ids the ViewModel reports
 * as updating are handed to DmsSyncWorker.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.DmsSettings;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.network.model.dms.DmsLocation;
import com.obmenix.catchapp.worker.DmsSyncWorker;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.DmsAdapter;
import com.synevik.library.DmsListener;
import com.synevik.library.DmsViewModel;
import com.synevik.library.LiveEvent;
import com.synevik.library.LoadingDialog;
import com.synevik.library.LocationPickerDialog;
import com.synevik.library.MessageDialog;
import com.synevik.library.Logger2;
import com.synevik.library.ParentFragmentProvider;
import com.synevik.library.Resource2;

import java.util.ArrayList;
import java.util.List;

public class ConnectedDmsFragment extends BaseFragment {
  // Fields
  private final String logTag = getClass().getName();
  /**
   * Each action replaces this reference, so dismissProgress closes the most recent dialog; it is
   * dismissed and cleared when the view is destroyed.
   */
  private LoadingDialog progressDialog;
  private DmsViewModel viewModel;
  /**
   * Supplies the ViewModel scope; the call in onViewCreated fails if this was built with the
   * no-argument constructor.
   */
  private ParentFragmentProvider parentFragment;

  // Listeners
  public final DmsListener listener = new DmsListener() {
    @Override
    public void onDisconnect(final DmsEntity entity) {
      // A context is needed for the dialog, so a tap while detached is ignored.
      if (getContext() == null) return;
      Logger2.debug(logTag, "disconnect()");
      new MessageDialog(getContext(), R.string.disconnect, R.string.disconnect_interface_question, () -> disconnectInBackground(entity)).show();
    }

    @Override
    public void onSelectLocation(DmsEntity entity) {
      Logger2.debug(logTag, "selectLocation()");
      // Without an entity there is nothing to pick a location for, so no request is started.
      if (entity == null) return;
      if (getActivity() == null) return;
      // A new dialog replaces the field, so the dismiss at the end of loadLocationsInBackground
      // closes this request's dialog.
      progressDialog = new LoadingDialog(getContext());
      progressDialog.run(() -> loadLocationsInBackground(entity));
    }

    @Override
    public void onAutoUploadChanged(final DmsEntity entity) {
      Logger2.debug(logTag, "changeAutoUpload()");
      // Passes the entity, already toggled by the adapter, to the ViewModel.
      viewModel.updateDmsLocally(entity);
    }

    private void disconnectInBackground(final DmsEntity entity) {
      progressDialog = new LoadingDialog(getContext());
      progressDialog.run(() -> disconnectEntity(entity));
    }

    private void disconnectEntity(final DmsEntity entity) {
      viewModel.disconnectDms2(entity);
      dismissProgressOnUiThread();
    }

    private void loadLocationsInBackground(DmsEntity entity) {
      // The finally block dismisses progress on success, error status and exception alike; other
      // statuses show nothing.
      try {
        Resource2<List<DmsLocation>> result = viewModel.fetchDmsLocations();
        if (result.getStatus() == 1) {
          List<DmsLocation> locations = result.getData();
          onLocationsLoaded(entity, locations);

        } else if (result.getStatus() == -1) {
          showMessage(StatusCode.getMessage(result.getErrorCode()));
        }
      } catch (Exception error) {
        Logger2.error(logTag, "getDmsLocations() - error: " + error.getMessage());
        showMessage(error.getMessage());
      } finally {
        dismissProgressOnUiThread();
      }
    }
  };

  // Methods
  public ConnectedDmsFragment() {
  }

  public ConnectedDmsFragment(ParentFragmentProvider parentFragment) {
    this.parentFragment = parentFragment;
  }

  @Override
  protected int getNavigationItemId() {
    return 8;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_connected_dms, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Only dismissed while showing and while the activity is alive; clearing the field makes any
    // later dismissProgress a no-op.
    if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isDestroyed()) {
      progressDialog.dismiss();
    }
    progressDialog = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the provider with the fragment, so a later view needs a new instance to use it.
    parentFragment = null;
  }

  @Override
  public void onStop() {
    super.onStop();
    Logger2.debug(logTag, "onStop()");
    syncDmsData();
  }

  private void syncDmsData() {
    Logger2.debug(logTag, "update()");
    Context context = getContext();
    if (context == null) return;
    String[] ids = viewModel.getUpdatingDmsIds();
    // No work is enqueued when no DMS is updating.
    if (ids == null || ids.length == 0) return;
    DmsSyncWorker.enqueueSync(context, ids, viewModel.getUserId());
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView recycler = view.findViewById(R.id.recycler);
    TextView noItemsTextView = view.findViewById(R.id.tvNoItems);

    DmsAdapter adapter = new DmsAdapter(Glide.with(this),
        listener
    );

    String noItemsMessage = getString(R.string.you_are_not_connected_to_any_interface);
    // Posted to the view's message queue instead of set immediately.
    noItemsTextView.post(() -> showNoItemsMessage(noItemsTextView, noItemsMessage));

    recycler.setAdapter(adapter);

    String profileId = getArguments().getString("profileId");
    // Uses the provider's fragment when one was given, else the actual parent, so sibling
    // fragments with the same owner share one DmsViewModel; the factory only matters when the
    // owner has none yet.
    viewModel = new ViewModelProvider(parentFragment != null ? parentFragment.invoke() : requireParentFragment(),
        new DmsViewModel.DmsViewModelFactory(profileId)
    ).get(DmsViewModel.class);
    viewModel.dmsList.observe(getViewLifecycleOwner(), dmsList -> submitItems(noItemsTextView, adapter, dmsList));

    // getContentIfNotHandled yields each event once, so a redelivered event does not reopen the
    // picker.
    viewModel.getDmsStatus().observe(getViewLifecycleOwner(), (result) -> onEntityChanged(result));
  }

  private static void submitItems(TextView noItemsTextView, DmsAdapter adapter, @Nullable List<DmsEntity> dmsList) {
    // Visibility is posted while the list is submitted at once; a null or empty list shows the
    // message.
    noItemsTextView.post(() -> updateEmptyState(noItemsTextView, dmsList));
    adapter.submitList(dmsList);
  }

  private static void updateEmptyState(TextView textView, @Nullable List<DmsEntity> data) {
    textView.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
  }

  private static void showNoItemsMessage(TextView textView, String message) {
    textView.setText(message);
  }

  private void onEntityChanged(LiveEvent<DmsEntity> result) {
    DmsEntity entity = result.getContentIfNotHandled();
    if (entity == null) return;
    String supports = entity.getSupports();
    // A substring check: for example "locations,upload" opens the flow, while null or a value
    // without "locations" does not.
    if (supports == null || !supports.contains("locations")) return;
    listener.onSelectLocation(entity);
  }

  private synchronized void onLocationsLoaded(DmsEntity entity, List<DmsLocation> locations) {
    FragmentActivity activity = getActivity();
    if (activity == null) return;
    // The activity is read once here and that reference is used by the picker on the UI thread.
    runOnActivityThread(() -> showLocationPicker((List<DmsLocation>) locations, activity, entity));
  }

  private void showLocationPicker(final List<DmsLocation> locations, FragmentActivity activity, final DmsEntity entity) {
    List<String> locationNames = new ArrayList<>();
    for (DmsLocation location : locations) {
      locationNames.add(location.getName());
    }
    // An empty location list shows an info dialog instead of the picker.
    if (locationNames.isEmpty()) {
      new MessageDialog(activity, R.string.no_location, R.string.no_available_locations, null).show();
      return;
    }
    new LocationPickerDialog(activity, R.string.select_location, locationNames, (name, i) -> applyLocation(locations, entity, name, i)).show();
  }

  private void applyLocation(List<DmsLocation> locations, DmsEntity item, String name, int value) {
    // Names were built in the same order as locations, so the picked index i selects
    // locations.get(i); the settings JSON stores that location's id with the picked name.
    DmsSettings settings = new DmsSettings(locations.get(value).getId(), name);
    item.setSettings(settings.toJson());
    // The entity is tied to the ViewModel's user id before it is saved.
    item.setProfileId(viewModel.getUserId());
    viewModel.updateDmsLocally(item);
  }

  private void dismissProgressOnUiThread() {
    // Nothing to dismiss on once the activity is gone or destroyed.
    if (getActivity() == null || getActivity().isDestroyed()) return;
    getActivity().runOnUiThread(this::dismissProgress);
  }

  private void dismissProgress() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }
}
