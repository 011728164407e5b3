/*
 * Maps MarkupNode classes to NodeHandlers. Builder collects bindings in a HashMap, and build wraps
 * that map read-only in a new registry whose get looks up handlers by exact class.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class TypeMappedRegistry implements TypeRegistry {
  private final Map<Class<? extends MarkupNode>, NodeHandler> bindings;

  TypeMappedRegistry(@NonNull Map<Class<? extends MarkupNode>, NodeHandler> bindings) {
    this.bindings = bindings;
  }

  @Nullable
  @Override
  public <N extends MarkupNode> NodeHandler get(@NonNull Class<N> type) {
    // Returns null when nothing was registered for exactly this class; a subclass of a registered
    // type does not match.
    return bindings.get(type);
  }

  static class Builder implements TypeRegistry.Builder {
    private final Map<Class<? extends MarkupNode>, NodeHandler> bindings =
        new HashMap<>(3);

    Builder() {
    }

    @NonNull
    @Override
    public <N extends MarkupNode> TypeRegistry.Builder register(@NonNull Class<N> type, @Nullable NodeHandler binding) {
      // Registering null removes any earlier binding, and registering a type twice keeps the later
      // handler.
      if (binding == null) {
        bindings.remove(type);
      } else {
        bindings.put(type, binding);
      }
      return this;
    }

    @NonNull
    @Override
    public TypeRegistry build() {
      // The read-only map is a view, not a copy, so later register calls on this builder still
      // show in registries it already built.
      return new TypeMappedRegistry(Collections.unmodifiableMap(bindings));
    }
  }
}
