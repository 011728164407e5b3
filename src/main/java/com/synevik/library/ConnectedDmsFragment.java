/*
 * Lists the DMS interfaces a profile can still connect and drives connecting one of them.
 * onViewCreated wires a DmsAdapter to a DmsViewModel whose availableDms stream feeds
 * onFieldsLoaded, which fills the list, toggles the empty text and the progress state, and shows
 * load errors. Picking a row either shows a contact-support message or opens a
 * DmsLoginDialogFragment, whose non-empty field list goes to startSubmission and then submitFields
 * under a LoadingDialog. handleSubmitResult then tells the host about the first connected entity
 * or shows an error, and finally dismisses the dialog.
 */
package com.synevik.library;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.catchapp.db.entity.AvailableDmsEntity;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.db.entity.DmsFieldLabel;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.ui.fragment.BaseFragment;
import com.obmenix.dekraopelapp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectedDmsFragment extends BaseFragment {

  /**
   * Receives the connected entity after a successful submission; it is cleared in onDestroyView,
   * so results arriving later reach no host.
   */
  private DmsHost host;
  private DmsViewModel viewModel;
  private LoadingDialog progressDialog;
  private final DmsListener dmsListener = new DmsListener() {
    @Override
    public void onDmsSelected(AvailableDmsEntity availableDmsEntity) {
      Context context = getContext();
      if (context == null) {
        return;
      }

      // Entries whose supports list contains "token" are not connected here; the user only gets
      // the contact-support message.
      if (availableDmsEntity.getSupports() != null &&
        availableDmsEntity.getSupports().contains("token")) {

        String message = String.format("%s", getString(R.string.contact_support));
        new MessageDialog(getContext(), R.string.connect, message, R.string.ok).show();
      } else {

        // Any login dialog already shown under the same tag is dismissed first, so at most one is
        // open.
        Fragment fragment =
          getChildFragmentManager().findFragmentByTag(DmsLoginDialogFragment.TAG);
        if (fragment instanceof DmsLoginDialogFragment) {
          ((DmsLoginDialogFragment) fragment).dismissAllowingStateLoss();
        }

        DmsLoginDialogFragment dmsLoginDialogFragment =
          DmsLoginDialogFragment.newInstance(availableDmsEntity);
        dmsLoginDialogFragment.setListener(fields -> {
          // A null or empty field list starts no submission, so no progress dialog appears.
          if (fields != null && !fields.isEmpty()) {
            startSubmission(availableDmsEntity, fields);
          }
        });
        dmsLoginDialogFragment.show(getChildFragmentManager(), DmsLoginDialogFragment.TAG);
      }
    }
  };

  public ConnectedDmsFragment() {
    super();
  }

  public ConnectedDmsFragment(DmsHost host) {
    super();
    this.host = host;
  }

  @Override
  protected int getNavigationItemId() {
    return 8;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_connected_dms, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.host = null;
    // The dialog is dismissed only while it shows and the activity still exists; either way the
    // reference is dropped, which makes later dismissProgressOnUi calls do nothing.
    if (progressDialog != null && progressDialog.isShowing() &&
            getActivity() != null && !getActivity().isDestroyed()) {
      progressDialog.dismiss();
    }
    progressDialog = null;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView recyclerView = view.findViewById(R.id.recycler);
    TextView tvNoItems = view.findViewById(R.id.tvNoItems);

    DmsAdapter adapter = new DmsAdapter(dmsListener);

    String string = String.format("%s", getString(R.string.there_is_no_more_available_interfaces));
    // Both setups are posted, so they run from the view's message queue after onViewCreated
    // returns rather than inline.
    tvNoItems.post(() -> setTextValue(tvNoItems, string));
    recyclerView.post(() -> setupList(recyclerView, adapter));

    // Without arguments the profile id is "DEFAULT_PROFILE_ID"; with arguments that lack the key,
    // Bundle.getString yields null.
    String profileId = getArguments() != null ? getArguments().getString("profileId") : "DEFAULT_PROFILE_ID";

    DmsViewModel.DmsViewModelFactory viewModelFactory = new DmsViewModel.DmsViewModelFactory(profileId);
    // host must be a Fragment. The view model is scoped to it, so it outlives this view.
    // Without a host the parent fragment, which holds both pages, is the scope; a recreated view
    // keeps the earlier view model.
    if (viewModel == null) {
      viewModel = new ViewModelProvider(host != null ? (Fragment) host : requireParentFragment(), viewModelFactory)
        .get(DmsViewModel.class);
    }

    // Observing with the view lifecycle owner detaches the observer when the view is destroyed,
    // while the view model keeps its data.
    viewModel.availableDms.observe(getViewLifecycleOwner(),
      listResource -> onFieldsLoaded(tvNoItems, adapter, listResource));
  }

  private static void setTextValue(TextView tvNoItems, String string) {
    tvNoItems.setText(string);
  }

  private static void setupList(RecyclerView recyclerView, DmsAdapter adapter) {
      recyclerView.setAdapter(adapter);
      recyclerView.addItemDecoration(
        new DividerItemDecoration(recyclerView.getContext(),
          DividerItemDecoration.VERTICAL));
  }
  private static void updateEmptyState(TextView tvNoItems,List<AvailableDmsEntity> list) {
    // A null or empty list shows the empty-state text; any element hides it.
    int visibility = list == null || list.isEmpty() ? View.VISIBLE : View.GONE;
    tvNoItems.setVisibility(visibility);
  }

  private void onFieldsLoaded(TextView tvNoItems, DmsAdapter adapter,
                              Resource2<List<AvailableDmsEntity>> listResource) {
    if (listResource == null) {
      return;
    }
    // Status 1 carries the list to show and status -1 an error code turned into a message; other
    // statuses only update the progress state below.
    if (listResource.getStatus() == 1) {
    final List<AvailableDmsEntity> list = listResource.getData();

      tvNoItems.post(() -> updateEmptyState(tvNoItems, list));

      adapter.submitList(list);

    } else if (listResource.getStatus() == -1) {
      Context context = getContext();
      if (context != null) {
        String message = StatusCode.getMessage(listResource.getErrorCode());
        showMessage(message);
      }
    }
    // Runs for every non-null resource, so the progress indicator follows isLoading whatever the
    // status.
    showProgress2(listResource.isLoading());
  }

  private void startSubmission(AvailableDmsEntity availableDms,
                               List<DmsFieldLabel> dmsFieldLabels) {
    final Context context = getContext();
    if (context == null) {
      return;
    }
    progressDialog = new LoadingDialog(getContext());
    progressDialog.run(
            () -> submitFields(dmsFieldLabels, availableDms, context));
  }

  private void submitFields(List<DmsFieldLabel> fields,
                            AvailableDmsEntity availableDms, final Context context) {

    Map<String, String> pairs = new HashMap<>();
    // Only fields with a non-null value are sent; a later field with the same name overwrites an
    // earlier one, e.g. two fields named user keep the second value.
    for (DmsFieldLabel dmsField : fields) {
      if (dmsField.getValue() != null) {
        pairs.put(dmsField.getName(), dmsField.getValue());
      }
    }

    final Resource2<List<DmsEntity>> response =
      viewModel.connectDms2(availableDms, pairs, viewModel.getUserId());
    runOnActivityThread(() -> handleSubmitResult(response, context));
  }

  private void handleSubmitResult(Resource2<List<DmsEntity>> response, Context context) {
    try {
      boolean connectedSuccessfully = false;
      // Success needs status 1 and at least one entity; only the first entity is reported to the
      // host.
      if (response != null && response.getStatus() == 1 &&
              response.getData() != null && !response.getData().isEmpty()) {
        connectedSuccessfully = true;
        DmsEntity dmsEntity = response.getData().get(0);
        if (host != null && dmsEntity != null) {
          host.onDmsConnected(dmsEntity);
        }
      }

      if (!connectedSuccessfully) {
        // A null response makes getErrorCode throw, and the catch below then shows the generic
        // connection error instead.
        String message = StatusCode.getMessage(response.getErrorCode());
        final MessageDialog messageDialog =
          new MessageDialog(context, R.string.error, message, R.string.ok);
        messageDialog.show();
      }
    } catch (Exception e) {
      Logger2.error(tag, "login() - error: " + e.getMessage());
      String message = getString(R.string.error_on_connecting_dms) + ": " + e.getMessage();
      final MessageDialog messageDialog = new MessageDialog(context, R.string.error, message, R.string.ok);
      messageDialog.show();
    } finally {
      // Runs on success, error and exception alike, so every path tries to dismiss the loading
      // dialog.
      dismissProgressOnUi();
    }
  }

  private void dismissProgressOnUi() {
    // Dismissal is posted to the UI thread and skipped when no dialog exists or the activity is
    // gone or destroyed.
    if (progressDialog != null && getActivity() != null && !getActivity().isDestroyed()) {
      getActivity().runOnUiThread(this::dismissProgress);
    }
  }

  private void dismissProgress() {
    progressDialog.dismiss();
  }

}
