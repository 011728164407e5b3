/*
 * Fills the shared picture list with stored accounts. PictureListAdapter asks this subclass for
 * each row's id, text and picture, and passes taps on to the listener.
 */
package com.synevik.library;

import com.bumptech.glide.RequestManager;
import com.obmenix.catchapp.db.entity.AccountEntity;
import com.obmenix.dekraopelapp.R;

/**
 * The accounts stored on this device that the user can switch to.
 */
public class AccountsAdapter extends PictureListAdapter<AccountEntity> {

    public AccountsAdapter(RequestManager requestManager, OnItemClickListener<AccountEntity> listener) {
        super(requestManager, listener);
    }

    @Override
    protected String idOf(AccountEntity item) {
        return item.getId();
    }

    @Override
    protected String textOf(AccountEntity item) {
        return item.getName() + "\n" + item.getEmail();
    }

    @Override
    protected Object pictureOf(AccountEntity item) {
        // Without a photo URL, the profile drawable's id is used instead, boxed so both cases
        // return an Object.
        return item.getProfileImageUrl() != null ? item.getProfileImageUrl() : Integer.valueOf(R.drawable.ic_profile_round);
    }
}
