package com.synevik.library;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obmenix.catchapp.db.entity.UserEntity;

/**
 * Records which user the app runs for, so crash reports name the account.
 */
public final class gs {
    private gs() {
    }

    public static void b(Context context, UserEntity user) {
        // A null user does not clear the id set earlier, so reports keep naming the previous
        // account.
        if (user != null) {
            FirebaseCrashlytics.getInstance().setUserId(user.getId());
        }
    }
}
