/*
 * Keeps one Session per username in the SharedPreferences from ServiceLocator, written as a Gson
 * JSON string under the username as key. get returns null when no entry exists for that username.
 * invalidate reads the stored session, clears its expiry and saves it back under the same key, so
 * it relies on get and save agreeing on key and format.
 */
package com.obmenix.catchapp.network.common;

import android.content.SharedPreferences;

import com.obmenix.catchapp.network.model.Session;
import com.google.gson.Gson;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;

public class SessionManager {

    private final String TAG = getClass().getName();
    private final SharedPreferences sharedPreferences;
    private final Gson gson;

    public SessionManager() {
        Logger2.debug(TAG, "constructor()");
        gson = new Gson();
        sharedPreferences = ServiceLocator.getInstance().getPreferences();
    }

    public void delete(String username) {
        Logger2.debug(TAG, "delete()");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later get already sees the removal.
        sharedPreferences.edit().remove(username).apply();
    }

    public Session get(String username) {
        Logger2.debug(TAG, "get()");
        // The null default lets get tell a missing entry apart from a stored session.
        String s = sharedPreferences.getString(username, null);
        if(s == null) {
            return null;
        } else {
            return gson.fromJson(s, Session.class);
        }
    }

    public void invalidate(String username) {
        // A username with no stored session is left untouched; nothing is created.
        Session session = get(username);

        if(session != null) {
            session.invalidateToken();

            save(username, session);
        }
    }

    public void save(String username, Session session) {
        Logger2.debug(TAG, "save()");
        String value = gson.toJson(session, Session.class);
        sharedPreferences.edit().putString(username, value).apply();
    }
}
