package com.obmenix.catchapp.ui.fragment;

import com.obmenix.catchapp.db.entity.AccountEntity;
import com.synevik.library.a3;

/**
 * Forwards the profile dialog's callbacks to the fragment.
 */
class ProfilePagerListener implements a3.a {

    final ProfilePagerFragment fragment;

    ProfilePagerListener(ProfilePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // The callback can arrive after the fragment is detached, so it acts only while added with
        // a context.
        if (fragment.isAdded() && fragment.getContext() != null)
            fragment.performAccountAction(null);
    }

    @Override
    public void b(AccountEntity account) {
        fragment.switchAccount(account);
    }

    @Override
    public void c() {
        fragment.showInfoDialog();
    }

    @Override
    public void d() {
        fragment.addAccount();
    }
}
