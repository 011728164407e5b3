/*
 * Holds four configuration flags read through a FlagFactory for the measurement package, and
 * exposes the storage consent support version as a primitive long.
 */
package com.synevik.library;

public final class ConsentFlagsProvider implements ConsentFlags {
    public static final ConfigFlag consentStateV1Flag;
    public static final ConfigFlag consent3pStateV1Flag;
    public static final ConfigFlag consentStateV1W36Flag;
    public static final ConfigFlag storageConsentSupportVersion;

    static {
        // applyDefaults runs before any flag is created; the three boolean flags default to true
        // and the long flag to 203600.
        FlagFactory flagFactory = new FlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement")).applyDefaults();
        consentStateV1Flag = flagFactory.createBooleanFlag("measurement.client.consent_state_v1", true);
        consent3pStateV1Flag = flagFactory.createBooleanFlag("measurement.client.3p_consent_state_v1", true);
        consentStateV1W36Flag = flagFactory.createBooleanFlag("measurement.service.consent_state_v1_W36", true);
        storageConsentSupportVersion = flagFactory.createLongFlag("measurement.service.storage_consent_support_version", 203600L);
    }

    @Override
    public final long getStorageConsentSupportVersion() {
        // The flag's value is cast to Long and unboxed, so a null value from get() would throw
        // NullPointerException.
        return ((Long) storageConsentSupportVersion.get()).longValue();
    }
}
