/*
 * Deprecated immutable value holding a name, a variant and major and minor numbers. Equality and
 * hash code cover all four fields, and null names or variants compare equal to each other.
 */
package com.synevik.library;

import androidx.annotation.Nullable;
import com.google.common.base.Objects;

@Deprecated
public final class VersionInfo {
    public final String name;
    public final String variant;
    public final int major;
    public final int minor;

    public VersionInfo(String name, String variant, int major, int minor) {
        this.name = name;
        this.variant = variant;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VersionInfo)) {
            return false;
        } else {
            VersionInfo that = (VersionInfo)other;
            return this.major == that.major && this.minor == that.minor && Objects.equal(this.name, that.name) && Objects.equal(this.variant, that.variant);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects give equal hashes;
        // the ints are boxed into the array.
        return Objects.hashCode(new Object[]{this.name, this.variant, this.major, this.minor});
    }
}
