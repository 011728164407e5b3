package com.synevik.library

import android.os.StatFs
import com.synevik.library.FilePath.Companion.toOkioPath
import java.io.Closeable
import java.io.File

/** Cache that stores its entries as files in a directory. */
interface Cache {

    /**
     * Returns a snapshot of the entry named [key].
     */
    operator fun get(key: String): Snapshot?

    /**
     * Returns an editor for the entry named [key].
     */
    fun edit(key: String): Editor?

    /**
     * The directory where this cache stores its data.
     */
    val directory: FilePath

    /**
     * The file system that holds the cache's files.
     */
    val fileSystem: FileSystemAccess

    /**
     * The contents of a cache entry at one point in time.
     * The entry's data can be read through [Cache.Snapshot.data]
     * and its metadata through [Cache.Snapshot.metadata].
     */
    interface Snapshot : Closeable {

        /** Returns the file containing the entry's metadata. */
        val metadata: FilePath

        /** Returns the file containing the entry's data. */
        val data: FilePath

        /** Returns an editor for this snapshot's entry. */
        fun edit(): Editor?
    }

    /** Edits the entry's metadata and data. */
    interface Editor {

        /** Returns the file containing the entry's metadata. */
        val metadata: FilePath

        /** Returns the file containing the entry's data. */
        val data: FilePath

        /** Returns a snapshot of the entry being edited. */
        fun openSnapshot(): Snapshot?

        /** Commits this edit. */
        fun commit()
    }

    class Builder {
        private var directory: FilePath? = null
        private var fileSystem = FileSystemAccess.DEFAULT
        private var dispatcher = DispatcherProvider.background()
        private var minSize = 10L * 1024L * 1024L // 10 MB.
        private var maxSize = 250L * 1024L * 1024L // 250 MB.
        private var maxSizePercent = 0.02
        private var fixedMaxSize = 0L

        /**
         * Converts the File and delegates to the FilePath overload.
         */
        fun setDirectory(directory: File) = setDirectory(directory.toOkioPath())

        fun setDirectory(directory: FilePath) = apply {
            this.directory = directory
        }

        fun build(): Cache {
            // Throws IllegalStateException if no directory was set.
            val directory = directory ?: error("directory == null")

            // With a positive percent (default 0.02), the limit is that share of the volume's
            // total bytes, clamped to minSize..maxSize. For example, a 64 GB volume gives 1.28 GB,
            // capped to 250 MB, and a 256 MB volume gives about 5 MB, raised to 10 MB.
            val maxSize = if (maxSizePercent > 0) {
                try {
                    // StatFs needs an existing path, so the directory is created first; mkdir is
                    // harmless if it already exists.
                    val stats = StatFs(directory.toFile().apply { mkdir() }.absolutePath)
                    val size = maxSizePercent * stats.blockCountLong * stats.blockSizeLong
                    size.toLong().coerceIn(minSize, this.maxSize)
                } catch (e: Exception) {
                    // Any failure reading volume stats falls back to the 10 MB minimum.
                    minSize
                }
            }
            else {
                // Used only when the percent is zero or negative; it defaults to 0.
                fixedMaxSize
            }

            return CacheImpl(
                maxSize = maxSize,
                directory = directory,
                fileSystem = fileSystem,
                dispatcher = dispatcher
            )
        }
    }
}
