/*
 * Checked exception that carries a ResponseError, using the error's toString() as its message and
 * keeping the object itself for getError().
 */
package com.obmenix.catchapp.exception;

import com.obmenix.catchapp.network.model.error.ResponseError;

public class ResponseException extends Exception {
    private ResponseError error;

    public ResponseException(ResponseError error) {
        super(error.toString());
        this.error = error;
    }

    public ResponseError getError() {
        return error;
    }
}
