package com.synevik.library;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestUpdatable {

    /**
     * Shared charset for implementations that digest text; as an interface field it is implicitly
     * public, static and final.
     */
    Charset CHARSET_UTF_8 = Charset.forName("UTF-8");

    /**
     * Updates the specified {@code digest} with data from this object.
     *
     * @param digest The digest to update.
     */
    void updateDigest(@NonNull MessageDigest digest);

    /**
     * Implementations should always implement {@link #equals(Object)} and {@link
     * #hashCode()}.
     */
    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
