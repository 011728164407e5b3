/*
 * Declares a file cache keyed by DigestUpdatable whose getFile and builder may return null, and
 * whose putFile writes through a FileFilter.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface FileCache {

  @Nullable
  File getFile(DigestUpdatable cacheKey);

  void putFile(DigestUpdatable cacheKey, FileFilter writer);

  interface FileFilter {

    boolean accept(@NonNull File file);
  }

  interface FileCacheBuilder {

    @Nullable
    FileCache build();
  }
}
