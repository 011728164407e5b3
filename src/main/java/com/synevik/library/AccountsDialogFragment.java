/*
 * Dialog that shows the current user and the signed-in accounts and reports the user's choice back
 * through an AccountsListener. onViewCreated wires the buttons and builds the account adapter,
 * then observes the view model's accounts and current-user LiveData. Each observer update rebinds
 * the list or the profile header. Every action handler first notifies the listener, if one is set,
 * and then dismisses the dialog. The listener is dropped in onDestroyView, so it has to be set
 * again whenever a new view is created.
 */
package com.synevik.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.catchapp.db.entity.AccountEntity;
import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.dekraopelapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class AccountsDialogFragment extends DialogFragment {
    public static final String TAG = "com.synevik.library.a3";
    /**
     * Receives the chosen action; null until setListener is called and again after onDestroyView,
     * in which case clicks only dismiss the dialog.
     */
    private AccountsListener listener;

    /**
     * Attaches an empty argument bundle, so the fragment takes no parameters and is recreated the
     * same way after a configuration change.
     */
    public static AccountsDialogFragment newInstance() {
        AccountsDialogFragment accountsDialogFragment = new AccountsDialogFragment();
        Bundle bundle = new Bundle();
        accountsDialogFragment.setArguments(bundle);
        return accountsDialogFragment;
    }

    private void onCloseClicked(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * Like the other action handlers, calls the listener before dismissing;
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws when the click arrives
     * after the state has been saved.
     */
    private void onLogoutClicked(View view) {
        AccountsListener accountsListener = this.listener;
        if (accountsListener != null) {
            accountsListener.onLogout();
        }
        dismissAllowingStateLoss();
    }

    private void onAddAccountClicked(View view) {
        AccountsListener accountsListener = this.listener;
        if (accountsListener != null) {
            accountsListener.onAddAccount();
        }
        dismissAllowingStateLoss();
    }

    private void onManageAccountsClicked(View view) {
        AccountsListener accountsListener = this.listener;
        if (accountsListener != null) {
            accountsListener.onManageAccounts();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Receives the entity bound to the clicked row from the adapter callback; the position and
     * view arguments are not used.
     */
    private void onAccountClicked(AccountEntity accountEntity, int i, View view) {
        AccountsListener accountsListener = this.listener;
        if (accountsListener != null) {
            accountsListener.onAccountSelected(accountEntity);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE: a null or empty list hides both the
     * separator line and the manage-accounts button. The list is still submitted to the adapter in
     * every case.
     */
    private static void bindAccounts(View view, MaterialButton materialButton, AccountsAdapter accountsAdapter, List<AccountEntity> list) {
        if (list != null && !list.isEmpty()) {
            view.setVisibility(0);
            materialButton.setVisibility(0);
        } else {
            view.setVisibility(8);
            materialButton.setVisibility(8);
        }
        accountsAdapter.submitList(list);
    }

    /**
     * A null user leaves the header as it was. Glide rejects loads for a destroyed activity, so
     * the load is skipped when the fragment is detached or its activity is gone.
     */
    private void bindUser(RequestManager glideRequests, ImageView imageView, TextView textView, TextView textView2, UserEntity userEntity) {
        if (userEntity == null) {
            return;
        }
        if (!isAdded() || getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        // When the profile URL is null the bundled round profile drawable is loaded instead, and
        // the same drawable serves as placeholder, error and fallback image, so the header always
        // shows an icon.
        glideRequests.load(userEntity.getProfilePictureUrl() != null ? userEntity.getProfilePictureUrl() : Integer.valueOf(R.drawable.ic_profile_round)).circleCrop().placeholder(R.drawable.ic_profile_round).error(R.drawable.ic_profile_round).fallback(R.drawable.ic_profile_round).into(imageView);
        textView.setText(userEntity.getName());
        textView2.setText(userEntity.getEmail());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_accounts, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.btnAddAccount);
        final MaterialButton materialButton2 = (MaterialButton) view.findViewById(R.id.btnManageAccounts);
        MaterialButton materialButton3 = (MaterialButton) view.findViewById(R.id.btnLogout);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.ibClose);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivIcon);
        View findViewById = view.findViewById(R.id.vSeparatorLine);
        TextView textView = (TextView) view.findViewById(R.id.tvName);
        TextView textView2 = (TextView) view.findViewById(R.id.tvEmail);
        imageButton.setOnClickListener(view2 -> onCloseClicked(view2));
        materialButton3.setOnClickListener(view2 -> onLogoutClicked(view2));
        materialButton.setOnClickListener(view2 -> onAddAccountClicked(view2));
        materialButton2.setOnClickListener(view2 -> onManageAccountsClicked(view2));
        // A single Glide RequestManager tied to this fragment is shared by the adapter rows and
        // the header image, so all of their loads follow the fragment's lifecycle.
        final RequestManager glideRequests = Glide.with(this);
        final AccountsAdapter accountsAdapter = new AccountsAdapter(glideRequests, (accountEntity, i, view2) -> onAccountClicked(accountEntity, i, view2));
        recyclerView.setAdapter(accountsAdapter);
        // The provider is scoped to this fragment, so the view model, and the data it holds,
        // outlives view recreation but not the fragment itself.
        AccountsViewModel accountsViewModel = new ViewModelProvider(this).get(AccountsViewModel.class);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, which
        // keeps the captured view references from being touched afterwards.
        accountsViewModel.getAccounts().observe(getViewLifecycleOwner(), list -> bindAccounts(findViewById, materialButton2, accountsAdapter, list));
        accountsViewModel.getCurrentUser().observe(getViewLifecycleOwner(), userEntity -> bindUser(glideRequests, imageView, textView, textView2, userEntity));
    }

    /**
     * Must be called by the host after the fragment is created and again after any view
     * recreation, because onDestroyView resets the listener.
     */
    public void setListener(AccountsListener accountsListener) {
        this.listener = accountsListener;
    }

    public interface AccountsListener {
        void onAccountSelected(AccountEntity accountEntity);

        void onAddAccount();

        void onLogout();

        void onManageAccounts();
    }
}
