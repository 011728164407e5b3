/*
 * Checks how ApiResponse.create sorts Retrofit responses and exceptions into success, empty and
 * error results, and which app error code each failure is given.
 */
package com.obmenix.catchapp.network.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiResponseTest {

    private static int code(ApiResponse<?> response) {
        // The cast throws ClassCastException when create did not produce an error result, which
        // fails the test.
        return ((ApiResponse.ApiErrorResponse<?>) response).getErrorCode();
    }

    private static Response<String> error(int status) {
        // An error response with the given HTTP status and an empty JSON object as its body.
        return Response.error(status, ResponseBody.create("{}", MediaType.get("application/json")));
    }

    @Test
    public void successWithBodyCarriesIt() {
        ApiResponse<String> response = ApiResponse.create(Response.success("vehicle"));
        assertEquals("vehicle", ((ApiResponse.ApiSuccessResponse<String>) response).getBody());
    }

    @Test
    public void successWithoutBodyIsEmpty() {
        assertTrue(ApiResponse.create(Response.<String>success(null)) instanceof ApiResponse.ApiEmptyResponse);
        // A raw 204 response lets the test pass a non-null body object under a no-content status.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(204).message("No Content")
                .protocol(okhttp3.Protocol.HTTP_1_1)
                .request(new okhttp3.Request.Builder().url("http://127.0.0.1/").build()).build();
        // Even with a body object present, the 204 status makes the result empty; its status is
        // still SUCCESS.
        ApiResponse<String> noContent = ApiResponse.create(Response.success("ignored", raw));
        assertTrue(noContent instanceof ApiResponse.ApiEmptyResponse);
        assertEquals(ApiResponse.ResponseStatus.SUCCESS, noContent.getResponseStatus());
    }

    @Test
    public void errorsMapToAppCodes() {
        // 403 becomes 3 and 404 becomes 31, while 500 keeps its HTTP number; an unknown host
        // becomes 4 and any other IOException becomes 1.
        assertEquals(3, code(ApiResponse.create(error(403))));
        assertEquals(31, code(ApiResponse.create(error(404))));
        assertEquals(500, code(ApiResponse.create(error(500))));
        assertEquals(4, code(ApiResponse.create(new UnknownHostException("api"))));
        assertEquals(1, code(ApiResponse.create(new IOException("reset"))));
    }
}
