/*
 * Lists a profile's available and connected importers and lets the user connect, disconnect and
 * switch auto-import. A ProfileImportersViewModel, keyed by the profile id, feeds the list.
 * Connecting opens an ImporterLoginDialog; the submitted fields go to showLoginDialog, which runs
 * the connect request through LoadingDialog.run. handleLoginResult then saves the connection or
 * shows an error, and hides the dialog. Disconnecting asks for confirmation first. Error texts
 * prefer StatusCode.getMessage when an error code is set.
 */
package com.obmenix.catchapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity;
import com.obmenix.catchapp.db.entity.importer.ImporterFieldsEntity;
import com.obmenix.catchapp.db.relation.ImporterWithFields;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.network.model.importer.UserImporter;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.ImporterLoginDialog;
import com.synevik.library.ProfileImportersViewModel;
import com.synevik.library.ImporterLists;
import com.synevik.library.ImporterListAdapter;
import com.synevik.library.Logger2;
import com.synevik.library.ProfileIdArgs;
import com.synevik.library.MessageDialog;
import com.synevik.library.LoadingDialog;
import com.synevik.library.Resource2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImporterFragment extends BaseFragment {

    private ProfileImportersViewModel viewModel;
    /**
     * A new dialog replaces this on each login. It is nulled in onDestroyView, and hideLoginDialog
     * then does nothing.
     */
    private LoadingDialog loadingDialog;

    private void showLoginDialog(ImporterWithFields item, List<ImporterFieldsEntity> fieldsEntityList) {
        Context context = getContext();

        if (context == null) {
            return;
        }

        loadingDialog = new LoadingDialog(getContext());
        // The connect work is handed to LoadingDialog.run. Its result comes back through
        // runOnActivityThread.
        loadingDialog.run(() -> submitImporterLogin(fieldsEntityList, item, context));
    }

    private void submitImporterLogin(List<ImporterFieldsEntity> fieldsEntityList, ImporterWithFields item, Context context) {
        // Only fields with a non-null value are sent. For example, user="a" and pass=null give
        // {user: "a"}. If two fields share a name, the later value wins.
        Map<String, String> filledFields = new HashMap<>();

        for (ImporterFieldsEntity fields : fieldsEntityList) {
            if (fields.getValue() != null) {
                filledFields.put(fields.getName(), fields.getValue());
            }
        }

        Resource2 result = viewModel.connectImporter(item.getImporter().getId(), filledFields);

        // The dialog is shown from the context captured before the request started.
        runOnActivityThread(() -> handleLoginResult(result, context));
    }

    private void handleLoginResult(Resource2 result, Context context) {
        // A null result shows no message and only hides the loading dialog.
        if (result != null) {
            try {
                if (result.getStatus() == 1 && result.getData() != null) {
                    // The data is cast to UserImporter. A ClassCastException or any other
                    // exception in this block lands in the catch and is shown with the
                    // connect-error prefix.
                    ConnectedImporterEntity entity = new ConnectedImporterEntity((UserImporter) result.getData());
                    viewModel.saveConnection(entity);
                } else {
                    // A non-zero error code takes precedence over the server message in getMessage(). The
                    // same rule is used in onConnectResult and onDisconnectResult.
                    String message = result.getErrorCode() != 0
                            ? StatusCode.getMessage(result.getErrorCode())
                            : result.getMessage();

                    new MessageDialog(context, R.string.error, message, R.string.ok).show();
                }
            } catch (Exception ex) {
                Logger2.error(tag, "login() - error: " + ex.getMessage());

                String error = getString(R.string.error_on_connecting_importer) + ": " + ex.getMessage();
                new MessageDialog(context, R.string.error, error, R.string.ok).show();
            } finally {
                // finally hides the loading dialog on success, on error and on exceptions alike.
                hideLoginDialog();
            }
        } else {
            hideLoginDialog();
        }
    }

    private void hideLoginDialog() {
        // Nothing happens when no dialog exists, when the fragment is detached, or when the
        // activity is destroyed.
        if (loadingDialog == null || getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        getActivity().runOnUiThread(() -> dismissLoading());
    }

    private void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_importer, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The dialog is dismissed only while it is showing and the activity is still alive. The
        // field is cleared either way.
        if (loadingDialog != null && loadingDialog.isShowing()
                && getActivity() != null && !getActivity().isDestroyed()) {
            loadingDialog.dismiss();
        }

        loadingDialog = null;
    }

    @Override
    public void onViewCreated(
            @NonNull View view, @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();

        // Without arguments there is no view model, list data or action listener.
        if (arguments == null) {
            return;
        }

        String userId = ProfileIdArgs.fromBundle(getArguments()).getProfileId();

        viewModel =
                new ViewModelProvider(
                        getViewModelStore(),
                        new ProfileImportersViewModel.Factory(userId))
                        .get(ProfileImportersViewModel.class);

        RecyclerView recycler = view.findViewById(R.id.recycler);

        ImporterListAdapter adapter = new ImporterListAdapter(getResources());
        recycler.setAdapter(adapter);

        // Each emission fills the list or shows an error, and always updates the progress state.
        viewModel.getImporters().observe(getViewLifecycleOwner(), resource -> updateImporterList(adapter, resource));

        adapter.setListener(new ImporterListAdapter.ImporterActionListener() {
            // Reports only status -1. Any other status is silent. It serves the auto-import
            // update, and it reads resource without a null check.
            private void onConnectResult(Resource2 resource) {
                if (resource.getStatus() == -1) {
                    String message = resource.getErrorCode() != 0
                            ? StatusCode.getMessage(resource.getErrorCode())
                            : resource.getMessage();

                    showMessage(message);
                }
            }

            private void onFieldsSubmitted(ImporterWithFields item, List<ImporterFieldsEntity> fieldsEntityList) {
                // A null or empty field list is ignored, and no login request is made.
                if (fieldsEntityList != null && !fieldsEntityList.isEmpty()) {
                    showLoginDialog(item, fieldsEntityList);
                }
            }

            private void onDisconnectResult(Resource2 resource) {
                if (resource != null && resource.getStatus() == -1) {
                    String message = resource.getErrorCode() != 0
                            ? StatusCode.getMessage(resource.getErrorCode())
                            : resource.getMessage();

                    showMessage(message);
                }
            }

            private void disconnectImporter(ConnectedImporterEntity connection) {
                // Reached only through the confirm action of the MessageDialog in
                // onDisconnectClicked.
                viewModel.disconnectImporter(connection, resource -> onDisconnectResult(resource));
            }

            @Override
            public void onAutoImportChanged(ConnectedImporterEntity connection) {
                viewModel.updateAutoImport(connection, result -> onConnectResult(result));
            }

            @Override
            public void onDisconnectClicked(ConnectedImporterEntity connection) {
                Context context = getContext();

                if (context == null) {
                    return;
                }

                new MessageDialog(
                        context,
                        R.string.disconnect,
                        R.string.disconnect_importer_question,
                        R.string.ok,
                        R.string.cancel,
                        () -> disconnectImporter(connection))
                        .show();
            }

            @Override
            public void onConnectClicked(ImporterWithFields importer) {
                // Any field dialog still open is dismissed first, so only one exists under tag
                // ImporterLoginDialog.TAG. dismissAllowingStateLoss also works after state has been saved.
                Fragment fragment = getChildFragmentManager().findFragmentByTag(ImporterLoginDialog.TAG);
                if (fragment instanceof ImporterLoginDialog) {
                    ImporterLoginDialog dialog = (ImporterLoginDialog) fragment;
                    dialog.dismissAllowingStateLoss();
                }

                // A new dialog is created for each connect and keyed by the importer id.
                ImporterLoginDialog dialog = ImporterLoginDialog.newInstance(importer.getImporter().getId());
                dialog.setListener(fieldsEntityList -> onFieldsSubmitted(importer, fieldsEntityList));
                dialog.show(getChildFragmentManager(), ImporterLoginDialog.TAG);
            }
        });
    }

    private void updateImporterList(ImporterListAdapter adapter, Resource2 resource) {
        // Status 1 fills the list and -1 shows the error. Every status, including others, updates
        // the progress indicator through isLoading().
        if (resource.getStatus() == 1) {
            // On status 1, the data must be an ImporterLists. The connected list goes to the
            // adapter before the available list.
            ImporterLists viewItem = (ImporterLists) resource.getData();
            List<ImporterWithFields> allList = viewItem.getAvailable();
            List<ConnectedImporterEntity> connectedList = viewItem.getConnected();

            adapter.updateImporters(connectedList, allList);

        } else if (resource.getStatus() == -1) {
            // This error path uses StatusCode.getMessage alone. It does not fall back to the
            // server message when the error code is 0, as the other paths do.
            String message = StatusCode.getMessage(resource.getErrorCode());
            showMessage(message);
        }

        showProgress2(resource.isLoading());
    }

}
