/*
 * Results are immutable and built only through the static factories. Success and loading carry
 * StatusCode.OK and no message; every error has status -1 and null data. errorWithMessage and
 * failure delegate to error(String), withCode to error(int), and httpError builds the same result
 * as error(int, String).
 */
package com.synevik.library;

import androidx.annotation.Nullable;

import com.obmenix.catchapp.network.common.StatusCode;

/**
 * The result of a load: its status (1 success, 0 loading, -1 error), the data, and on error the
 * status code (StatusCode or an HTTP status) and a message.
 */
public class Resource2<T> {

    private final int status;
    @Nullable
    private final T data;
    private final int code;
    @Nullable
    private final String message;

    private Resource2(int status, @Nullable T data, int code, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public static <T> Resource2<T> success(@Nullable T data) {
        return new Resource2<>(1, data, StatusCode.OK, null);
    }

    public static <T> Resource2<T> loading() {
        return new Resource2<>(0, null, StatusCode.OK, null);
    }

    public static <T> Resource2<T> error(int code) {
        return new Resource2<>(-1, null, code, null);
    }

    /**
     * An error given only a message takes GENERAL_ERROR as its code.
     */
    public static <T> Resource2<T> error(@Nullable String message) {
        return new Resource2<>(-1, null, StatusCode.GENERAL_ERROR, message);
    }

    public static <T> Resource2<T> error(int code, @Nullable String message) {
        return new Resource2<>(-1, null, code, message);
    }

    public static <T> Resource2<T> errorWithMessage(@Nullable String message) {
        return error(message);
    }

    public static <T> Resource2<T> failure(@Nullable String message) {
        return error(message);
    }

    public static <T> Resource2<T> withCode(int code) {
        return error(code);
    }

    /**
     * A network failure gets the NO_INTERNET_CONNECTION code and keeps the exception's message, as
     * ProfileImportersViewModel passes it.
     */
    public static <T> Resource2<T> networkError(@Nullable String message) {
        return new Resource2<>(-1, null, StatusCode.NO_INTERNET_CONNECTION, message);
    }

    public static <T> Resource2<T> httpError(int code, @Nullable String message) {
        return new Resource2<>(-1, null, code, message);
    }

    public int getStatus() {
        return status;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Reads the same field as getCode; on success or loading it holds StatusCode.OK.
     */
    public int getErrorCode() {
        return code;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    /**
     * There is no error test, so callers compare getStatus with -1, as
     * ProfileImportersViewModel.combine does.
     */
    public boolean isLoading() {
        return status == 0;
    }

    public boolean isSuccessful() {
        return status == 1;
    }
}
