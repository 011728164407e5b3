/*
 * Immutable value holding model options and a result limit copied from a ModelOptionsBuilder,
 * compared by content. Of its four fields, only modelOptions and maxResults are ever set;
 * timeoutMs and enabled stay null.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

public final class ModelOptionsHolder
{
    @Nullable
    private final ModelOptions modelOptions;

    @Nullable
    private final Integer maxResults;

    @Nullable
    private final Integer timeoutMs;

    @Nullable
    private final Boolean enabled;

    ModelOptionsHolder(ModelOptionsBuilder builder, ModelOptionsToken marker) {
        // Values are read once through the builder's static accessors and kept in final fields.
        this.modelOptions = ModelOptionsBuilder.modelOptions(builder);
        this.maxResults = ModelOptionsBuilder.maxResults(builder);
        this.timeoutMs = null;
        this.enabled = null;
    }

    @Nullable
    @FieldNumber(tag = 1)
    public final ModelOptions getModelOptions() {
        return modelOptions;
    }

    @Nullable
    @FieldNumber(tag = 2)
    public final Integer getMaxResults() {
        return maxResults;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        // Equality and the hash both depend on modelOptions and maxResults; the last two terms
        // pass constant nulls in place of the other fields.
        return object == this || object instanceof ModelOptionsHolder && ValueObjects.equal(this.modelOptions, ((ModelOptionsHolder)object).modelOptions) && ValueObjects.equal(this.maxResults, ((ModelOptionsHolder)object).maxResults) && ValueObjects.equal(null, null) && ValueObjects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return ValueObjects.hash(this.modelOptions, this.maxResults, null, null);
    }
}
