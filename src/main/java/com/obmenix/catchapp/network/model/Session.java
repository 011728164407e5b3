/*
 * Holds a signed-in user's id, credentials, role, type and token along with an expiry time;
 * SessionManager stores it as JSON. The duration given to the constructor is turned into an
 * absolute expiry (now plus duration), or into -1 when it is zero, and isTokenValid checks the
 * token against that. invalidateToken clears only the expiry, while deleteToken also drops the
 * token.
 */
package com.obmenix.catchapp.network.model;

import com.google.gson.annotations.SerializedName;

public class Session {
    @SerializedName("id")
    private final String id;
    @SerializedName("username")
    private final String username;
    @SerializedName("password")
    private final String password;
    @SerializedName("token")
    private String token;
    /**
     * Despite its name, this holds an absolute time in epoch milliseconds, or -1 for no expiry, or
     * 0 once invalidated.
     */
    @SerializedName("durationInMillis")
    private long durationInMillis;
    @SerializedName("userRole")
    private final String userRole;
    @SerializedName("userType")
    private final String userType;

    public Session(String id, String username, String password, String userRole, String userType, String token) {
        // The argument order differs from the full constructor: token comes last here and is
        // passed on in fourth place; a duration of 0 makes the token never expire.
        this(id, username, password, token, userRole, userType, 0L);
    }

    /**
     * Example: duration 3600000 at time T stores T+3600000; a negative duration stores a time
     * already past, so the token is invalid at once.
     */
    public Session(String id, String username, String password, String token, String userRole, String userType, long durationInMillis) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.token = token;
        this.userRole = userRole;
        this.userType = userType;
        // -1 marks a token without expiry
        this.durationInMillis = durationInMillis == 0 ? -1L : (System.currentTimeMillis() + durationInMillis);
    }

    /**
     * After this isTokenValid is false however the expiry was set, since the token is gone.
     */
    public void deleteToken() {
        this.token = null;
        this.durationInMillis = 0L;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setting 0 makes isTokenValid false, as 0 is neither -1 nor in the future, while the token
     * string is kept.
     */
    public void invalidateToken() {
        this.durationInMillis = 0L;
    }

    public boolean isSupportedUserType() {
        // Both checks ignore case: role must be user and type premium or basic; a null role or
        // type gives false.
        return "user".equalsIgnoreCase(userRole) && ("premium".equalsIgnoreCase(userType) || "basic".equalsIgnoreCase(userType));
    }

    public boolean isTokenValid() {
        // Example: a non-empty token with -1 is valid at any time; the same token after
        // invalidateToken (0) fails; a null or empty token fails whatever the expiry.
        return token != null && !token.isEmpty() && (durationInMillis == -1L || durationInMillis > System.currentTimeMillis());
    }

    @Override
    public String toString() {
        return "Session{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", password='" + (password == null ? null : "***") + '\'' +
                ", token='" + token + '\'' +
                ", durationInMillis=" + durationInMillis +
                ", userRole='" + userRole + '\'' +
                ", userType='" + userType + '\'' +
                '}';
    }
}
