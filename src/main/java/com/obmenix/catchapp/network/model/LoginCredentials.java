/*
 * Immutable email and password pair that Gson writes as the login request's JSON body under the
 * keys email and password.
 */
package com.obmenix.catchapp.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login request.
 */
public class LoginCredentials {
    @SerializedName("email")
    private final String email;
    @SerializedName("password")
    private final String password;

    public LoginCredentials(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
