/*
 * Exposes two LiveData streams for the accounts screen. Each getter looks up ServiceLocator again
 * on every call, and the class keeps no fields.
 */
package com.synevik.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.obmenix.catchapp.db.entity.AccountEntity;
import com.obmenix.catchapp.db.entity.UserEntity;

import java.util.List;

/**
 * The signed-in user and the other accounts stored on this device.
 */
public class AccountsViewModel extends ViewModel {

    public LiveData<List<AccountEntity>> getAccounts() {
        return ServiceLocator.getInstance().getDatabase().accountsDao().getAccounts();
    }

    public LiveData<UserEntity> getCurrentUser() {
        return ServiceLocator.getInstance().getDataRepository().getLiveUser();
    }
}
