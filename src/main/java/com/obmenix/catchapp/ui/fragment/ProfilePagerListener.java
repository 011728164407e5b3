/*
 * Passes account dialog actions on to ProfilePagerFragment. Logout goes through only while the
 * fragment is attached and has a context, and then calls performAccountAction with null. The other
 * actions are passed on without a check.
 */
package com.obmenix.catchapp.ui.fragment;

import com.obmenix.catchapp.db.entity.AccountEntity;
import com.synevik.library.AccountsDialogFragment;

class ProfilePagerListener implements AccountsDialogFragment.AccountsListener {

    final ProfilePagerFragment fragment;

    ProfilePagerListener(ProfilePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogout() {
        if (fragment.isAdded() && fragment.getContext() != null)
            fragment.performAccountAction(null);
    }

    @Override
    public void onAccountSelected(AccountEntity account) {
        fragment.switchAccount(account);
    }

    @Override
    public void onManageAccounts() {
        fragment.showInfoDialog();
    }

    @Override
    public void onAddAccount() {
        fragment.addAccount();
    }
}
