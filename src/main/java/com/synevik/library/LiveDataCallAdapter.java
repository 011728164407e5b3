/*
 * Lets Retrofit service methods return LiveData of an ApiResponse. The Factory accepts only
 * LiveData return types and unwraps two type arguments to find the body type. adapt wraps a Call
 * in LiveData that enqueues it once, on first activation, and posts either the wrapped response or
 * the wrapped failure.
 */
package com.synevik.library;

import androidx.lifecycle.LiveData;

import com.obmenix.catchapp.network.rest.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {

    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public LiveData<ApiResponse<R>> adapt(final Call<R> call) {
        return new LiveData<ApiResponse<R>>() {
            // The flag lets only the first activation enqueue the call; later observers coming and
            // going get the last posted value instead of running the Call again.
            private AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if (started.compareAndSet(false, true)) {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            // postValue can be called from whichever thread Retrofit runs this
                            // callback on.
                            postValue(ApiResponse.create(response));
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable throwable) {
                            postValue(ApiResponse.create(throwable));
                        }
                    });
                }
            }
        };
    }

    /**
     * Adapts the service methods that return LiveData<ApiResponse<T>>; other return types are left
     * to Retrofit's own adapters.
     */
    public static class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != LiveData.class) {
                return null;
            }
            // For LiveData<ApiResponse<Foo>> the first unwrap yields ApiResponse<Foo> and the
            // second yields Foo, the adapter's response type; a raw, non-parameterized inner type
            // fails the cast.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new LiveDataCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) responseType));
        }
    }
}
