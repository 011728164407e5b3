/*
 * Runs a sign-in screen: it checks the email and password fields, passes credentials to a view
 * model and reacts to the session that the view model publishes. A session with a valid token
 * starts a background data sync through WorkManager. The sync's state and progress markers decide
 * when the one-time initial setup runs, and a successful setup result navigates home. Login and
 * sync errors show a message and post a state; those states are applied to the loading, form and
 * button views on the loading layout's queue. Subclasses must bind the view fields before these
 * handlers run, and they supply the home navigation.
 */
package com.synevik.library;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.obmenix.catchapp.db.entity.AccountEntity;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.network.model.LoginCredentials;
import com.obmenix.catchapp.network.model.Session;
import com.obmenix.catchapp.ui.fragment.BaseFragment;
import com.obmenix.catchapp.util.KeyboardEventListener;
import com.obmenix.catchapp.util.NetworkStatusInfo;
import com.obmenix.catchapp.worker.SyncAppDataWorker;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.UUID;

public abstract class BaseLoginFragment extends BaseFragment implements View.OnClickListener, KeyboardEventListener.KeyboardVisibilityListener {

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created in setUpViewModel; null
     * before onViewCreated.
     */
    protected LoginViewModel viewModel;

    protected ConstraintLayout errorLayout;
    protected TextView errorText;
    protected LinearLayout loadingLayout;

    protected LinearLayout formLayout;
    protected TextInputEditText emailInput, passwordInput;
    protected Button signInButton;

    protected TextView statusText;
    protected Button helpButton;

    /**
     * Red-tinted drawable passed to setError; it stays null until setUpViewModel loads it.
     */
    protected Drawable errorIcon;

    /**
     * syncSession and syncWorkId tie one enqueued sync to one Session object, so a repeated
     * delivery of that same object reuses the work id instead of enqueueing again.
     */
    private Session syncSession;
    private UUID syncWorkId;
    /**
     * Reset to false each time a new sync is enqueued, so the initial setup runs at most once per
     * sync.
     */
    private boolean initialSetupStarted;

    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardVisible) {
        // Only hides the banner; it shows again only when onSessionChanged sets a new error.
        if (keyboardVisible) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The sign-in button is matched by its fixed id and help by the bound button's id, so a
        // screen without a help button skips that branch.
        if (v.getId() == R.id.btnSignIn) {
            attemptLogin();
        } else if(helpButton != null && v.getId() == helpButton.getId()) {
            ActivityLauncher.showSupportDialog(getContext());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.debug(tag, "onViewCreated()");
        new KeyboardEventListener(this);
        // Must run here, not earlier, because it observes with getViewLifecycleOwner(), which
        // exists only once the view is created.
        setUpViewModel();
    }

    protected void attemptLogin() {
        // Only one error is shown at a time: email is checked first, and the password is checked
        // only once the email is non-empty.
        if (emailInput.getText() == null || emailInput.getText().toString().isEmpty()) {
            emailInput.setError("Email is required", errorIcon);
            return;
        }

        if (passwordInput.getText() == null || passwordInput.getText().toString().isEmpty()) {
            passwordInput.setError("Password is required", errorIcon);
            return;
        }

        resetActivityState();

        emailInput.setError(null);
        passwordInput.setError(null);

        // The emptiness checks above look at the untrimmed text; only the values sent are trimmed.
        LoginCredentials credit = new LoginCredentials(emailInput.getText().toString().trim(), passwordInput.getText().toString().trim());

        // The outcome arrives through sessionData, observed in setUpViewModel, not as a return
        // value.
        viewModel.login(credit);
    }

    // APP SETUP
    protected void startInitialSync() {
        // The result goes to onInitialSetupResultx; callers go through startInitialSyncOnce so the
        // setup starts once per sync.
        viewModel.runInitialSetup(this::onInitialSetupResultx);
    }

    // NAVIGATION
    protected abstract void navigateToHome();

    // HANDLERS
    private void onSessionChanged(Resource2<Session> resource) {

        // The observer is bound to the view lifecycle, but string and view access below still need
        // the fragment attached.
        if (!isAdded()) return;

        Log.d(tag, "onSessionLiveData() - DATA: " + resource.getData());
        // Status 1 is treated as success and -1 as error; any other status is only passed to
        // postState.
        if (resource.getStatus() == 1) {

            Session session = resource.getData();

            // With no session, the user id is set to the literal text "null".
            FirebaseCrashlytics.getInstance().setUserId(session != null ? session.getUsername() : "null");
            // A valid token returns before postState, so the loading state is left to the sync
            // handlers. When offline it navigates home at once but still enqueues and observes the
            // sync.
            if (session != null && session.isTokenValid()) {
                statusText.setText(getString(R.string.preparing_application));
                if (!NetworkStatusInfo.connected) {
                    navigateToHome();
                }
                observeSyncWork(session);
                return;
            }
        } else if (resource.getStatus() == -1) {
            Log.d(tag, "onSessionLiveData() - ERROR CODE: " + resource.getCode());
            String message = null;
            // Code mapping: 404 gives message 24, 403 or 3 gives 25, 2 gives no message, and any
            // other code gives its own message. With code 2 the message stays null, so the banner
            // is hidden and its text cleared.
            if (resource.getCode() == 404)
                message = StatusCode.getMessage(24);
            else if (resource.getCode() == 403 || resource.getCode() == 3) {
                message = StatusCode.getMessage(25);
            } else if (resource.getCode() != 2) {
                message = StatusCode.getMessage(resource.getCode());
            }

            errorLayout.setVisibility(resource.getStatus() == -1 && message != null ? View.VISIBLE : View.GONE);
            errorText.setText(resource.getStatus() == -1 ? message : "");
        }

        // Reached on success without a valid session, on errors and on any other status.
        postState(resource);
    }

    protected <T> void postState(Resource2<T> resource) {
        // Posting defers the view update until the current callback has finished on the UI thread.
        loadingLayout.post(() -> updateLoadingState(resource));
    }

    private void observeSyncWork(Session session) {
        FragmentActivity activity = getActivity();
        // The fragment may outlive its activity; WorkManager is obtained from a live activity,
        // so the sync is not enqueued at all once it is gone.
        if (activity == null || activity.isDestroyed()) return;
        WorkManager workManager = WorkManager.getInstance(activity);
        // A new sync is enqueued once per session and observed by its id, bound to the view's
        // lifecycle so updates stop when the view is gone.
        if (session != syncSession || syncWorkId == null) {
            syncSession = session;
            syncWorkId = SyncAppDataWorker.enqueueSync(workManager, session).getId();
            initialSetupStarted = false;
        }
        // The session captured here is the one whose token onSyncWorkChanged checks on failure.
        workManager.getWorkInfoByIdLiveData(syncWorkId)
                .observe(getViewLifecycleOwner(), (WorkInfo workInfo) -> onSyncWorkChanged(session, workInfo));
    }

    private void startInitialSyncOnce() {
        if (initialSetupStarted) return;
        initialSetupStarted = true;
        startInitialSync();
    }

    private void setUpViewModel() {
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        Bundle extras = getArguments();
        // Only the "SWITCH_ACCOUNT" action with an account logs in with its stored email and
        // password; otherwise login(null) leaves the choice to the view model.
        AccountEntity account = extras != null ? (AccountEntity) extras.getSerializable("account") : null;
        String action = extras != null ? extras.getString("action") : null;

        viewModel.setAction(action);

        if ("SWITCH_ACCOUNT".equals(action) && account != null) {
            LoginCredentials credential = new LoginCredentials(account.getEmail(), account.getPassword());
            viewModel.login(credential);
        } else {
            viewModel.login(null);
        }
        // Observing after login still receives a value the view model has already set, since
        // LiveData delivers its latest value to a new active observer.
        viewModel.sessionData.observe(getViewLifecycleOwner(), this::onSessionChanged);

        errorIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_error);
        if (errorIcon != null) {
            int color = ContextCompat.getColor(requireContext(), R.color.red);
            errorIcon.setTint(color);
        }
    }

    private void onInitialSetupResultx(Resource2<List<Boolean>> data) {
        // Other statuses are ignored. On success it goes home first, and a non-empty result list
        // also opens the container with "INITIAL_SETUP".
        if (data.getStatus() == 1) {
            navigateToHome();
            List<Boolean> retrievedData = data.getData();

            if (!(retrievedData == null || retrievedData.isEmpty())) {
                navigate2(ActivityMainGraphDirections.toContainerActivity("INITIAL_SETUP"));
            }
            // Brand configuration is applied only when the host activity implements
            // NavigationHost.
            if (getActivity() instanceof NavigationHost) {
                ((NavigationHost) getActivity()).applyBrandConfiguration();
            }
        }
    }

    private void onSyncWorkChanged(
            Session session,
            WorkInfo info
    ) {
        // WorkManager's LiveData emits null when no work with this id is known.
        if (info == null) {
            return;
        }

        if (info.getState() == WorkInfo.State.CANCELLED
                || info.getState() == WorkInfo.State.FAILED) {
            Logger2.error(tag, "SyncAppDataWorker - CANCELED OR FAILED: " + info.toString());
            FirebaseCrashlytics.getInstance().recordException(
                    new Throwable(tag + " - SyncAppDataWorker - CANCELED OR FAILED: " + info.getState().toString())
            );

            // A failed or cancelled sync still leads home while the token is valid; otherwise the
            // user sees a message and code 17 is posted.
            if (session.isTokenValid()) navigateToHome();
            else if (isAdded()) {
                showMessage(getString(R.string.user_not_logged_in));
                postState(Resource2.withCode(17));
            }
            return;
        }

        // Only RUNNING updates carry the "work" progress key read below; a sync that succeeded
        // before its progress was seen starts the setup all the same. ENQUEUED and BLOCKED are
        // ignored.
        if (info.getState() == WorkInfo.State.SUCCEEDED && isAdded()) {
            startInitialSyncOnce();
            return;
        }
        if (info.getState() != WorkInfo.State.RUNNING) {
            return;
        }

        // Progress data carries the step name under the "work" key; updates without it are
        // skipped.
        String workName = info.getProgress().getString("work");
        Logger2.debug(tag, "WORK: " + workName);
        if (workName == null) return;
        if (!isAdded()) return;

        switch (workName) {
            // Either progress marker starts the initial setup, whichever arrives first; the
            // setup runs only once per sync.
            case "SYNC_FINISHED":
            case "TARGET_IMAGES_DOWNLOADED": {
                startInitialSyncOnce();
                break;
            }
            // ERROR and UNAUTHORIZED_ERROR differ only in the message; both post code 17 through
            // postState. Unknown names are ignored.
            case "ERROR": {
                showMessage(getString(R.string.error_syncing_app_data));
                postState(Resource2.withCode(17));
                break;
            }
            case "UNAUTHORIZED_ERROR": {
                showMessage(getString(R.string.user_not_logged_in));
                postState(Resource2.withCode(17));
                break;
            }
        }
    }

    private <T> void updateLoadingState(Resource2<T> resource) {
        // While loading, the form and button become INVISIBLE rather than GONE, so they keep their
        // space in the layout.
        loadingLayout.setVisibility(resource.isLoading() ? View.VISIBLE : View.GONE);
        formLayout.setVisibility(resource.isLoading() ? View.INVISIBLE : View.VISIBLE);
        signInButton.setVisibility(resource.isLoading() ? View.INVISIBLE : View.VISIBLE);

        // error code 50: the account type is not supported
        if (resource.getStatus() == -1 && resource.getCode() == 50) {
            // The dialog callback ignores the state it receives and only shows the explanation.
            viewModel.checkUnsupportedAccount(this::showUnsupportedAccountDialog);
        }
    }

    private void showUnsupportedAccountDialog(Resource2<Void> newState) {
        // A detached fragment has no context, so no dialog is shown.
        if (getContext() == null) return;
        new MessageDialog(
                getContext(),
                R.string.unsupported_account_type,
                getString(R.string.unsupported_account_explanation),
                R.string.ok
        ).show();
    }
}
