/*
 * Wraps a Retrofit call outcome as one of three subclasses: a success carrying the body, an empty
 * success, or an error carrying an int code, with the shared status field set by each subclass
 * constructor. Callers check the status and then cast to read the body or the code.
 */
package com.obmenix.catchapp.network.rest;

import java.net.UnknownHostException;

import retrofit2.Response;

/**
 * Generic class to wrap http responses
 *
 * @param <T> Return Object type
 */
public class ApiResponse<T> {

    protected ResponseStatus responseStatus;

    public static <T> ApiErrorResponse<T> create(Throwable error) {
        return new ApiErrorResponse<>(error);
    }

    public static <T> ApiErrorResponse<T> create(int errorCode) {
        return new ApiErrorResponse<>(errorCode);
    }

    /**
     * Example: 200 with a body gives ApiSuccessResponse; 204 or a null body gives
     * ApiEmptyResponse; 403 becomes code 3 and 404 becomes 31, while any other failure such as 500
     * keeps its HTTP status, so app codes and HTTP statuses share one number space.
     */
    public static <T> ApiResponse<T> create(Response<T> response) {
        if (response.isSuccessful()) {
            T body = response.body();
            if (body == null || response.code() == 204) {
                return new ApiEmptyResponse<>();
            }
            return new ApiSuccessResponse<>(body);
        } else {
            if (response.code() == 403) {
                return new ApiErrorResponse<>(3);
            } else if (response.code() == 404) {
                return new ApiErrorResponse<>(31);
            }
            return new ApiErrorResponse<>(response.code());
        }
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    /**
     * Enum class with possible response status
     */
    public enum ResponseStatus {
        SUCCESS,
        ERROR
    }

    /**
     * Success Api response class
     *
     * @param <T> Return Object type
     */
    public static class ApiSuccessResponse<T> extends ApiResponse<T> {
        private final T body;

        ApiSuccessResponse(T body) {
            responseStatus = ResponseStatus.SUCCESS;
            this.body = body;
        }

        public T getBody() {
            return body;
        }
    }

    /**
     * Empty Api response class
     *
     * @param <T> Return Object type
     */
    public static class ApiEmptyResponse<T> extends ApiResponse<T> {
        ApiEmptyResponse() {
            responseStatus = ResponseStatus.SUCCESS;
        }
    }

    /**
     * Error Api response class
     *
     * @param <T> Return Object type
     */
    public static class ApiErrorResponse<T> extends ApiResponse<T> {
        private final int errorCode;

        /**
         * 4 for UnknownHostException, including the one ErrorInterceptor throws when a host cannot
         * be resolved; 1 for every other failure.
         */
        ApiErrorResponse(Throwable error) {
            responseStatus = ResponseStatus.ERROR;
            if (error instanceof UnknownHostException) {
                errorCode = 4;
            } else {
                errorCode = 1;
            }
        }

        ApiErrorResponse(int errorCode) {
            responseStatus = ResponseStatus.ERROR;
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
