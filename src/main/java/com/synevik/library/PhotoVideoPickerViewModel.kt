/*
 * Loads the most recently modified images and videos from the external MediaStore Files collection
 * and publishes them through mediaState. refreshMedia posts Unlabeled, then calls loadMediaItems,
 * which runs its query on Dispatchers.IO. It then posts the sorted list as Valued, or the
 * exception message as Tagged. Each row becomes an ImageItem or a VideoItem with its content Uri,
 * and videos also carry a formatted duration and a thumbnail that may be null.
 */
package com.synevik.library

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.os.bundleOf
import com.synevik.library.core.options.HCOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PhotoVideoPickerViewModel(context: Context, repository: Repository) : BaseViewModel(context, repository) {


    val options: HCOptions
        get() = repository.options

    /**
     * Each refresh first sets Unlabeled here and then exactly one Valued or Tagged result.
     */
    val mediaState = SingleEventLiveData<Labeled<List<TimedValue>>>()



    private fun buildFilesUri(): Uri = MediaStore.Files.getContentUri("external")

    /**
     * Runs the whole query and cursor walk on Dispatchers.IO and returns the collected items as
     * the withContext result.
     */
    private suspend fun loadMediaItems(resolver: ContentResolver) = withContext(Dispatchers.IO) {
        val items = mutableListOf<TimedValue>()
        val collection = buildFilesUri()
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_MODIFIED
        )

        // At most 20 rows are requested, and both query paths apply this limit together with a
        // newest-modified-first order.
        val limit = 20
        // These fill the two ? placeholders of the selection, so only rows whose media type is
        // image or video match.
        val selectionMediaArgs: Array<String?> = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        )

        // API 26 and above pass limit, sort and selection as a Bundle of query arguments, while
        // older versions put them in selection and sort-order strings.
        val cursor =
            if (Build.VERSION.SDK_INT >= 26) {
                val queryArgs =
                    bundleOf(
                        "android:query-arg-limit" to limit,
                        "android:query-arg-sort-columns" to
                            arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED),
                        "android:query-arg-sort-direction" to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
                        "android:query-arg-sql-selection" to
                            "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? " +
                                "OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?",
                        "android:query-arg-sql-selection-args" to selectionMediaArgs
                    )

                resolver.query(
                    collection,
                    projection,
                    queryArgs,
                    null
                )
            } else {
                // LIMIT is appended to the sort-order clause because this query form has no
                // separate limit argument.
                val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC " +
                    "LIMIT $limit"
                context.getContentResolver().query(
                    collection,
                    projection,
                    "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? " +
                        "OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?",
                    selectionMediaArgs,
                    sortOrder
                )
            }

        // A null cursor skips the loop and yields an empty list; use closes the cursor when the
        // block ends.
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val contentUri =
                    ContentUris.withAppendedId(collection, id)
                // Rows are classified by a substring of the MIME type, and a type matching neither
                // branch adds nothing.
                val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                when {
                    mimeType.contains("video") -> {
                        val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                        // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as
                        // 01:02:05; 65,000 ms has zero hours and shows 01:05.
                        val seconds = (duration / 1000).toInt() % 60
                        val minutes = (duration / (60 * 1000) % 60)
                        val hours = (duration / (60 * 60 * 1000) % 24)

                        val formattedTime = if (hours == 0L) "%02d:%02d".format(minutes, seconds) else "%02d:%02d:%02d".format(hours, minutes,seconds)

                        // A failed thumbnail fetch is logged and replaced by null, so the video
                        // item is still added.
                        val videoThumbnail = try {
                            val thumbnailOptions = BitmapFactory.Options()
                            thumbnailOptions.inSampleSize = 1
                            MediaStore.Video.Thumbnails.getThumbnail(resolver, id, MediaStore.Video.Thumbnails.MINI_KIND, thumbnailOptions)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        items.add(VideoItem(id, Attachment(contentUri), formattedTime, videoThumbnail))
                    }
                    mimeType.contains("image") -> {
                        items.add(ImageItem(id, Attachment(contentUri)))
                    }
                }
            }
        }

        return@withContext items
    }

    fun refreshMedia() {
        launch {
            try {
                mediaState.setValue(Labeled.Unlabeled())
                val items = loadMediaItems(context.contentResolver).toMutableList()
                // Newest first
                items.sortWith(Comparator { first, second -> (second.timeoutMillis - first.timeoutMillis).toInt() })
                mediaState.setValue(Labeled.Valued(items))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception during loading or sorting ends in a Tagged state with an empty
                // first argument and the exception message.
                mediaState.setValue(Labeled.Tagged("", e.message))
            }
        }
    }
}
