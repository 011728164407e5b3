/*
 * Okio FileSystem helpers that create a directory with its missing ancestors and check existence
 * or metadata through metadataOrNull.
 */
package com.synevik.library

import java.io.FileNotFoundException
import java.io.IOException
import okio.FileMetadata
import okio.FileSystem
import okio.Path

object FileSystemUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun createDirectories(fileSystem: FileSystem, dir: Path, mustCreate: Boolean) {
        // Compute the missing chain of ancestor directories.
        val missing = ArrayDeque<Path>()
        var current: Path? = dir
        // Walks up until a path exists. If only /a exists, dir /a/b/c queues /a/b and then /a/b/c,
        // parents first.
        while (current != null && !fileSystem.exists(current)) {
            missing.addFirst(current)
            current = current.parent
        }
        // An empty chain means dir already exists, which is an error only when mustCreate is set.
        if (mustCreate && missing.isEmpty()) {
            throw IOException("$dir already exist.")
        }
        for (directory in missing) {
            fileSystem.createDirectory(directory)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun FileSystem.exists(path: Path): Boolean {
        return metadataOrNull(path) != null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun FileSystem.metadataOrThrow(path: Path): FileMetadata {
        return metadataOrNull(path) ?: throw FileNotFoundException("no such file: $path")
    }
}
