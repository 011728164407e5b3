package com.synevik.library;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * The result of an activity launched through FragmentResultLauncher: the "code" the launch was
 * made with and the data the activity returned.
 */
public class CodeResult {
    private final int code;
    @Nullable
    private final Intent intent;

    public CodeResult(int code, @Nullable Intent intent) {
        this.code = code;
        this.intent = intent;
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public Intent getIntent() {
        return intent;
    }

    @Override
    public String toString() {
        return "CodeResult{code=" + code + ", intent=" + intent + '}';
    }
}
