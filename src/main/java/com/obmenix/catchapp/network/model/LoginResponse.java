package com.obmenix.catchapp.network.model;

import com.obmenix.catchapp.network.model.user.User;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the login request: the access token and the signed-in user.
 */
public class LoginResponse {
    /**
     * Either field stays null when the body does not contain it.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("user")
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
