/*
 * Builds the sign-in API client for a Google API client. buildClient casts the options object to
 * SignInOptions, derives the client's options from the client settings with
 * SignInClient.buildOptions, and hands the context, looper, settings and both connection listeners
 * to a new SignInClient.
 */
package com.synevik.library;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class ClientBuilderFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // An options object that is not a SignInOptions fails here with ClassCastException.
        SignInOptions signInOptions = (SignInOptions) obj;
        return new SignInClient(context, looper, true, clientSettings, SignInClient.buildOptions(clientSettings),
                connectionCallbacks, connectionFailedListener);
    }
}
