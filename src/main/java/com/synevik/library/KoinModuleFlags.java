package com.synevik.library;

import org.koin.core.module.Module;

/** Reads Koin's module-wide "created at start" flag, which Koin keeps from Kotlin callers outside its own code. */
final class KoinModuleFlags {
    private KoinModuleFlags() {
    }

    static boolean createdAtStart(Module module) {
        // Reads the flag as it stands on each call; nothing is cached.
        return module.get_createdAtStart();
    }
}
