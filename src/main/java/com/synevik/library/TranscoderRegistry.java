/*
 * Registry that maps pairs of data class and resource class to Glide ResourceTranscoders. register
 * appends entries in call order. The lookups first check whether the data already is of the
 * resource type, and otherwise scan the entries in registration order. All three public methods
 * synchronize on the registry, which guards the shared entry list.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class TranscoderRegistry {
  private final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

  @SuppressWarnings("unchecked")
  @NonNull
  public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> dataClass,
                                                                    @NonNull Class<R> resourceClass) {
    // When the resource type is a supertype of the data type, no conversion is needed and the unit
    // transcoder is returned; for example, data String with resource CharSequence.
    if (resourceClass.isAssignableFrom(dataClass)) {
      return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
    }
    // The first matching entry wins, so an earlier registration takes precedence over a later one
    // when their types overlap.
    for (TranscoderEntry<?, ?> entry : entries) {
      if (entry.matches(dataClass, resourceClass)) {
        return (ResourceTranscoder<Z, R>) entry.transcoder;
      }
    }
    // When nothing matches, the method throws instead of returning null.
    throw new IllegalArgumentException("No transcoder registered to transcode from " + dataClass
        + " to " + resourceClass);
  }

  @NonNull
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> dataClass,
                                                                @NonNull Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();
    // The same passthrough case gives a one-element list holding the requested class.
    if (resourceClass.isAssignableFrom(dataClass)) {
      result.add(resourceClass);
      return result;
    }
    for (TranscoderEntry<?, ?> entry : entries) {
      // Collects each matching entry's registered resource class in registration order, skipping
      // duplicates; an empty list means nothing can produce the type. For example, with an entry
      // for Bitmap to BitmapDrawable, a request for Bitmap to Drawable yields [BitmapDrawable].
      if (entry.matches(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
        @SuppressWarnings("unchecked")
        Class<R> entryResourceClass = (Class<R>) entry.resourceClass;
        result.add(entryResourceClass);
      }
    }
    return result;
  }

  public synchronized <Z, R> void register(
      @NonNull Class<Z> dataClass,
      @NonNull Class<R> resourceClass,
      @NonNull ResourceTranscoder<Z, R> transcoder) {
    // Duplicates are not checked: registering a pair again appends another entry, which
    // getTranscoder reaches only if no earlier entry matches.
    entries.add(new TranscoderEntry<>(dataClass, resourceClass, transcoder));
  }

  private static final class TranscoderEntry<Z, R> {
    final Class<Z> dataClass;

    final ResourceTranscoder<Z, R> transcoder;
    final Class<R> resourceClass;

    TranscoderEntry(
        @NonNull Class<Z> dataClass,
        @NonNull Class<R> resourceClass,
        @NonNull ResourceTranscoder<Z, R> transcoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.transcoder = transcoder;
    }

    /**
     * Matches when the requested data class is the registered one or a subclass of it, and the
     * registered resource class is the requested one or a subtype of it. For example, an entry for
     * Bitmap to BitmapDrawable matches a request for Bitmap to Drawable but not one for Object to
     * BitmapDrawable.
     */
    public boolean matches(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass) && resourceClass
          .isAssignableFrom(this.resourceClass);
    }
  }
}
