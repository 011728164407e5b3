package com.obmenix.catchapp.db.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obmenix.catchapp.db.entity.AccountEntity;

import java.util.List;

/**
 * The accounts signed in on this device, for switching between them.
 */
@Dao
public abstract class AccountsDao {

    /**
     * The accounts the user can switch to: every stored account except the signed-in user's.
     */
    @Query("SELECT * FROM accounts WHERE id NOT IN (SELECT id FROM users) ORDER BY name")
    public abstract LiveData<List<AccountEntity>> getAccounts();

    /**
     * Adds the account, or updates its name, password and picture when it is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAccount(@NonNull AccountEntity account);

    /**
     * Removes the account with accountId; an id that matches no row leaves the table unchanged.
     * Unlike getAccounts, this query does not leave out the signed-in user's account.
     */
    @Query("DELETE FROM accounts WHERE id=:accountId")
    public abstract void deleteAccount(@NonNull String accountId);
}
