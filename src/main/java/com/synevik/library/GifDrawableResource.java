/*
 * Wraps an AnimatedGifDrawable in a DrawableResource, reports AnimatedGifDrawable.class as the
 * resource class, and forwards size queries and recycling to calls on the inherited d.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

/**
 * A resource wrapping an {@link AnimatedGifDrawable}.
 */
public class GifDrawableResource extends DrawableResource<AnimatedGifDrawable> {

  public GifDrawableResource(AnimatedGifDrawable drawable) {
    super(drawable);
  }

  @Override public void a() {
    d.e().prepareToDraw();
  }

  @NonNull
  @Override
  public Class<AnimatedGifDrawable> b() {
    return AnimatedGifDrawable.class;
  }

  @Override
  public int getSize() {
    return d.i();
  }

  @Override
  public void recycle() {
    d.stop();
    d.k();
  }
}
