/*
 * Passes a fixed "unmonitored" name up, ignoring its arguments; invoke returns itself for any
 * input.
 */
package com.synevik.library;

import java.util.List;

final class UnmonitoredPolicy extends AbstractMonitor {

    UnmonitoredPolicy(MonitorContext context, String name) {
        super("unmonitored");
    }

    @Override
    public final ScriptValue invoke(ScriptScope scope, List args) {
        return this;
    }
}
