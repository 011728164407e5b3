/*
 * Describes a model's status. builder() starts a ResultBuilder with defaults: name "NA", not
 * loaded, not valid, unknown model type and status, no error and a max count of zero.
 */
package com.synevik.library;

import com.google.mlkit.common.sdkinternal.ModelType;

public abstract class ModelResult {

    public abstract int getMaxCount();


    public static ResultBase builder() {
        ResultBuilder builder = new ResultBuilder();
        builder.setName("NA");
        builder.setLoaded(false);
        builder.setValid(false);
        builder.setModelType(ModelType.UNKNOWN);
        builder.setErrorCode(ErrorCode.NO_ERROR);
        builder.setStatus(ModelStatus.UNKNOWN_STATUS);
        builder.setMaxCount(0);
        return builder;
    }

    public abstract ModelType getModelType();

    public abstract ErrorCode getErrorCode();

    public abstract ModelStatus getStatus();

    public abstract String getName();

    public abstract boolean isLoaded();

    public abstract boolean isValid();
}
