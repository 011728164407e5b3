package com.synevik.library;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.obmenix.catchapp.network.rest.ApiResponse;

/**
 * Data that lives in Room and is refreshed from the server: the stored rows are shown at once,
 * the server is asked when shouldFetch says so, and its answer is stored and shown again from
 * Room. A failed call gives the error's code.
 *
 * @param <ResultType>  what Room holds
 * @param <RequestType> what the server answers
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {
    private final AppExecutors appExecutors;
    private final MediatorLiveData<Resource2<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        // Loading is set before the first Room read, so observers have a state even before Room
        // answers.
        result.setValue(Resource2.loading());
        LiveData<ResultType> dbSource = loadFromDb();
        // Only the first Room emission decides whether to fetch. The source is dropped at once so
        // that later rows don't trigger another decision.
        result.addSource(dbSource, data -> {
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                result.addSource(dbSource, newData -> result.setValue(Resource2.success(newData)));
            }
        });
    }

    private void fetchFromNetwork(LiveData<ResultType> dbSource) {
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        result.addSource(apiResponse, response -> {
            // Each call answers once, so its source is removed before the answer is handled.
            result.removeSource(apiResponse);
            if (response instanceof ApiResponse.ApiSuccessResponse) {
                RequestType body = ((ApiResponse.ApiSuccessResponse<RequestType>) response).getBody();
                // The answer is stored on the disk executor. A fresh Room query is then attached
                // back on the main thread, where addSource must be called.
                appExecutors.getDiskIO().execute(() -> {
                    saveCallResult(body);
                    appExecutors.getMainThread().execute(() -> result.addSource(loadFromDb(),
                            newData -> result.setValue(Resource2.success(newData))));
                });
            } else if (response instanceof ApiResponse.ApiEmptyResponse) {
                // An empty answer stores nothing and shows what Room already holds.
                result.addSource(loadFromDb(), newData -> result.setValue(Resource2.success(newData)));
            } else {
                int code = ((ApiResponse.ApiErrorResponse<RequestType>) response).getErrorCode();
                // After a failure, every later Room emission is reported as an error with this
                // code, never as success.
                result.addSource(dbSource, newData -> result.setValue(Resource2.error(code)));
            }
        });
    }

    public LiveData<Resource2<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected abstract void saveCallResult(RequestType item);

    @MainThread
    protected abstract boolean shouldFetch(ResultType data);

    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
