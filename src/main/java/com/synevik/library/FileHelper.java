/*
 * Thin wrappers over java.io.File, plus a recursive delete that clears a folder tree depth-first.
 */
package com.synevik.library;

import java.io.File;

class FileHelper {
    public boolean exists(File file) {
        return file.exists();
    }

    public File toFile(String path) {
        return new File(path);
    }

    public long length(File file) {
        return file.length();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean delete(File file) {
        // listFiles is null for plain files. Each child's delete result is ignored, so only the
        // top-level delete decides the return value.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
