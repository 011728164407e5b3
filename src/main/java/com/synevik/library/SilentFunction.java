/*
 * Script function registered as "silent", whose call ignores context and arguments and returns
 * itself.
 */
package com.synevik.library;

import java.util.List;

final class SilentFunction extends AbstractMonitor {
  SilentFunction(ScriptEnvironment delegate, String name) {
    super("silent");
  }

  @Override
  public final ScriptValue call(ScriptContext context, List arguments) {
    return this;
  }
}
