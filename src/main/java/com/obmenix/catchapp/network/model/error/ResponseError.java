/*
 * Gson reads the server's error body into code and message; code stays 0 and message null when the
 * body lacks them.
 */
package com.obmenix.catchapp.network.model.error;

import com.google.gson.annotations.SerializedName;

/**
 * Error body sent by the server, e.g. {"code": 412, "message": "..."}.
 */
public class ResponseError {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Prints the message as is between single quotes, so a null message shows as null.
     */
    @Override
    public String toString() {
        return "ResponseError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
