/*
 * Holds the account, scopes, package name, context name and sign-in options a client is built
 * with; all are fixed at construction except a session id that can be set later. The constructor
 * turns a null scope set, scope map or sign-in options into an empty or default value. It also
 * precomputes allScopes as the union of the direct scopes and every item list in the scope map.
 * ClientSettingsBuilder collects the account, scopes, package name and context name, and passes
 * that constructor a null scope map, view id 0 and no view.
 */
package com.synevik.library;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {

    @Nullable
    private final Account account;

    /**
     * Read-only copy holding the direct scopes plus every SelectionHolder's items, built once in
     * the constructor.
     */
    private final Set allScopes;
    private final Set scopes;
    private final Map scopeMap;

    @Nullable
    private final View view;
    private final String packageName;

    private final int viewId;

    private final String contextName;

    private final SignInOptions signInOptions;

    /**
     * The only mutable field; it stays null until setSessionId is called.
     */
    private Integer sessionId;

    public ClientSettings(@Nullable Account account, @NonNull Set scopes, @NonNull Map scopeMap, int viewId, @Nullable View view, @NonNull String packageName, @NonNull String contextName, @Nullable SignInOptions signInOptions, boolean flag) {
        this.account = account;
        // Wraps rather than copies, so later changes to the caller's set show through getScopes;
        // allScopes below is a separate copy.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        this.scopeMap = scopeMap == null ? Collections.emptyMap() : scopeMap;
        this.view = view;
        this.viewId = viewId;
        this.packageName = packageName;
        this.contextName = contextName;
        this.signInOptions = signInOptions == null ? SignInOptions.DEFAULT : signInOptions;
        // Union example: scopes {a} and one map value with items {a, b} give allScopes {a, b},
        // because duplicates collapse in the HashSet.
        HashSet hashSet = new HashSet(this.scopes);
        for (SelectionHolder selectionHolder : (Collection<SelectionHolder>) this.scopeMap.values()) {
            hashSet.addAll(selectionHolder.items);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    @androidx.annotation.Nullable
    public Account getAccount() {
        return this.account;
    }

    @NonNull
    public Account getAccountOrDefault() {
        // When no account was given, each call returns a new Account named "<<default account>>"
        // of type "com.google"; the stored field stays null.
        Account account = this.account;
        return account != null ? account : new Account("<<default account>>", "com.google");
    }

    @NonNull
    public Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    @NonNull
    public String getPackageName() {
        return this.packageName;
    }

    @NonNull
    public Set<Scope> getScopes() {
        return this.scopes;
    }

    @NonNull
    public final SignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    @androidx.annotation.Nullable
    public final Integer getSessionId() {
        return this.sessionId;
    }

    @androidx.annotation.Nullable
    public final String getContextName() {
        return this.contextName;
    }

    public final void setSessionId(@NonNull Integer num) {
        this.sessionId = num;
    }

    public static final class ClientSettingsBuilder {

        @Nullable
        private Account account;
        /**
         * Stays null until addScopes is first called; the constructor then turns null into an
         * empty set.
         */
        private ArraySet scopes;
        private String packageName;
        private String contextName;

        private SignInOptions signInOptions = SignInOptions.DEFAULT;

        public ClientSettingsBuilder() {
        }

        @NonNull
        public ClientSettings build() {
            // Because no scope map is passed, allScopes ends up holding exactly the added scopes.
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.packageName, this.contextName, this.signInOptions, false);
        }

        @NonNull
        public ClientSettingsBuilder setPackageName(@NonNull String packageName) {
            this.packageName = packageName;
            return this;
        }

        @NonNull
        public final ClientSettingsBuilder addScopes(@NonNull Collection collection) {
            if (this.scopes == null) {
                this.scopes = new ArraySet<>();
            }
            this.scopes.addAll(collection);
            return this;
        }

        @NonNull
        public final ClientSettingsBuilder setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }

        @NonNull
        public final ClientSettingsBuilder setContextName(@NonNull String contextName) {
            this.contextName = contextName;
            return this;
        }
    }
}
