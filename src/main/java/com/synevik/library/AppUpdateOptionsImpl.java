/*
 * Immutable value that holds an int and a flag and exposes them through the CacheOptions
 * accessors: getMaxSize returns the int and isEnabled returns the flag. Equality goes through
 * those accessors, so an instance of any CacheOptions subclass with the same two values counts as
 * equal.
 */
package com.synevik.library;

final class AppUpdateOptionsImpl extends CacheOptions {
    private final int appUpdateType;
    private final boolean allowAssetPackDeletion;

    AppUpdateOptionsImpl(int appUpdateType, boolean allowAssetPackDeletion, AccessMarker marker) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean isEnabled() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final int getMaxSize() {
        return this.appUpdateType;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof CacheOptions) {
            CacheOptions options = (CacheOptions)other;
            // Compares through the other object's getters rather than its fields, so this works
            // across different CacheOptions implementations.
            return this.appUpdateType == options.getMaxSize() && this.allowAssetPackDeletion == options.isEnabled();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // XORs the int with 1000003, multiplies by 1000003 and XORs in 1231 or 1237, the same pair
        // Boolean.hashCode uses for true and false.
        return (this.appUpdateType ^ 1000003) * 1000003 ^ (this.allowAssetPackDeletion ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        int type = this.appUpdateType;
        boolean allowDeletion = this.allowAssetPackDeletion;
        StringBuilder builder = new StringBuilder(73);
        builder.append("AppUpdateOptions{appUpdateType=");
        builder.append(type);
        builder.append(", allowAssetPackDeletion=");
        builder.append(allowDeletion);
        builder.append("}");
        return builder.toString();
    }
}
