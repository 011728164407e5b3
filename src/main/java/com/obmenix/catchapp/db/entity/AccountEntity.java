package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;

import java.io.Serializable;

/**
 * An account signed in on this device, kept so the user can switch to it without typing the
 * credentials again. Serializable because it travels in the login screen's arguments.
 */
@Entity(tableName = "accounts", primaryKeys = {"id"})
public class AccountEntity implements Serializable {
    // The primary key, so inserting an account whose id is already stored replaces that row.
    @NonNull
    private String id;
    @NonNull
    private String name;
    @NonNull
    private String email;
    @NonNull
    private String password;
    // Null when the account has no picture.
    @Nullable
    private String profileImageUrl;

    // Room builds rows with this constructor and the setters. The @NonNull fields stay null until
    // their setters run.
    public AccountEntity() {
    }

    @NonNull
    public String getEmail() {
        return email;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getPassword() {
        return password;
    }

    @Nullable
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setEmail(@NonNull String email) {
        this.email = email;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setPassword(@NonNull String password) {
        this.password = password;
    }

    public void setProfileImageUrl(@Nullable String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
