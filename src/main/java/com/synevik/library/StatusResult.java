/*
 * Result type exposing a Play services Status that is declared non-null.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public interface StatusResult {
    @NonNull
    Status getStatus();
}
