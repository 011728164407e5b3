/*
 * Immutable set of eleven nullable session settings copied once from a SessionParamsBuilder and
 * read back through getters. Each getter carries a FieldTag number; the numbers in use are 1, 2,
 * 4, 5 and 8 through 14, and the getters are not declared in tag order. No equals or hashCode is
 * declared, so two instances compare by identity.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class SessionParams
{
    @Nullable
    private final String appId;

    @Nullable
    private final String analyticsEnabled;

    @Nullable
    private final String crashlyticsEnabled;

    @Nullable
    private final String retrySettings;

    @Nullable
    private final ProjectInfo projectId;

    @Nullable
    private final String messagingSenderId;

    @Nullable
    private final Boolean storageBucket;

    @Nullable
    private final Boolean autoInitEnabled;

    @Nullable
    private final Boolean analyticsEnabled2;

    @Nullable
    private final Integer minRetries;

    @Nullable
    private final Integer maxRetries;

    /**
     * Copies each value through the builder's static accessors with no checks, so any field may
     * stay null.
     */
    SessionParams(SessionParamsBuilder builder, SessionParamsToken marker) {
        this.appId = SessionParamsBuilder.appId(builder);
        this.analyticsEnabled = SessionParamsBuilder.analyticsEnabled(builder);
        this.crashlyticsEnabled = SessionParamsBuilder.crashlyticsEnabled(builder);
        this.retrySettings = SessionParamsBuilder.retrySettings(builder);
        this.projectId = SessionParamsBuilder.projectId(builder);
        this.messagingSenderId = SessionParamsBuilder.messagingSenderId(builder);
        // storageBucket, autoInitEnabled and analyticsEnabled2 are Boolean objects, so unboxing
        // one into a boolean throws NullPointerException when it is unset.
        this.storageBucket = SessionParamsBuilder.storageBucket(builder);
        this.autoInitEnabled = SessionParamsBuilder.autoInitEnabled(builder);
        this.analyticsEnabled2 = SessionParamsBuilder.analyticsEnabled2(builder);
        // minRetries and maxRetries are read independently; nothing here orders one against the
        // other.
        this.minRetries = SessionParamsBuilder.minRetries(builder);
        this.maxRetries = SessionParamsBuilder.maxRetries(builder);
    }

    /**
     * Getter order differs from tag order, so look a field up by its tag; projectId is tag 8
     * although it is the fifth field declared.
     */
    @Nullable
    @FieldTag(tag = 8)
    public final ProjectInfo getProjectId() {
        return projectId;
    }

    @Nullable
    @FieldTag(tag = 10)
    public final Boolean getStorageBucket() {
        return storageBucket;
    }

    @Nullable
    @FieldTag(tag = 12)
    public final Boolean getAnalyticsEnabled2() {
        return analyticsEnabled2;
    }

    @Nullable
    @FieldTag(tag = 11)
    public final Boolean getAutoInitEnabled() {
        return autoInitEnabled;
    }

    @Nullable
    @FieldTag(tag = 13)
    public final Integer getMinRetries() {
        return minRetries;
    }

    @Nullable
    @FieldTag(tag = 14)
    public final Integer getMaxRetries() {
        return maxRetries;
    }

    @Nullable
    @FieldTag(tag = 1)
    public final String getAppId() {
        return appId;
    }

    @Nullable
    @FieldTag(tag = 2)
    public final String getAnalyticsEnabled() {
        return analyticsEnabled;
    }

    @Nullable
    @FieldTag(tag = 9)
    public final String getMessagingSenderId() {
        return messagingSenderId;
    }

    @Nullable
    @FieldTag(tag = 4)
    public final String getCrashlyticsEnabled() {
        return crashlyticsEnabled;
    }

    @Nullable
    @FieldTag(tag = 5)
    public final String getRetrySettings() {
        return retrySettings;
    }
}
