package com.synevik.library;

import android.system.Os;
import android.system.OsConstants;
import android.system.StructStat;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.concurrent.Callable;

/** Represents the identity of a file. */
final class FileIdentity {

  /**
   * Device and inode together identify a file regardless of its path.
   */
  final long device;
  final long inode;
  final boolean isSymlink;

  private FileIdentity(long device, long inode, boolean isSymlink) {
    this.device = device;
    this.inode = inode;
    this.isSymlink = isSymlink;
  }

  /** Returns the {@code FileIdentity} of the given {@code lockedFile}. */
  static FileIdentity fromFileDescriptor(FileDescriptor lockedFile)
      throws IOException {
    // fstat works on the already open descriptor, so a rename or replacement of the path cannot
    // affect the result.
    StructStat fstat =
        (StructStat)
            callUnchecked(
                (Callable<Object>)
                    () -> Os.fstat(lockedFile));
    return new FileIdentity(fstat.st_dev, fstat.st_ino, OsConstants.S_ISLNK(fstat.st_mode));
  }

  /**
   * Returns {@code FileIdentity} of the file at path. Does not follow any symlinks in the final path
   * component.
   */
  static FileIdentity fromPath(String path) throws IOException {
    // lstat reports the link itself when the last component is a symlink.
    StructStat lstat =
        (StructStat)
            callUnchecked(
                (Callable<Object>)
                    () -> Os.lstat(path));
    return new FileIdentity(lstat.st_dev, lstat.st_ino, OsConstants.S_ISLNK(lstat.st_mode));
  }

  /**
   * Wraps any Throwable, including errno failures, into an IOException.
   */
  private static Object callUnchecked(Callable<Object> callable) throws IOException {
    try {
      return callable.call();
    } catch (Throwable e) {
      throw new IOException(e);
    }
  }
}
