/*
 * Runs a file upload as background work. enqueue3 turns an Attachment into work input, enqueues a
 * one-time request and returns its id so callers can follow it. The worker reads the file at the
 * input's path through the content resolver and posts it as a multipart form part through an HcApi
 * fetched from Koin. It then reports either the stored name with the file's metadata or, on any
 * exception, a failure holding only the file name.
 */
package com.synevik.library

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import android.net.Uri
import com.synevik.library.repository.remote.api.HcApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.Koin
import org.koin.core.qualifier.named
import java.util.UUID

internal class PreviewWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), Navigable {

    override val menu: Koin
        get() = AppLifecycleInit.menu

    /**
     * Uploads the picked file and hands back where it is stored (cdnName), its name, format, size
     * and type; a failed upload hands back only the file's name.
     */
    override suspend fun doWork(): Result {
        val name = inputData.getString("name")
        val mimeType = inputData.getString("mimeType")
        return try {
            setProgress(workDataOf("fileName" to name, "progress" to 0f))
            val path = Uri.parse(inputData.getString("path"))
            // Reads the whole file into memory; a null stream from the resolver throws here and
            // ends in the failure result.
            val bytes = applicationContext.contentResolver.openInputStream(path)!!.use { it.readBytes() }
            val part = MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(mimeType?.toMediaTypeOrNull()))
            val answer = menu.get<HcApi>(named("device")).uploadFileAsync(part)
            // The answer must be a map; a missing "file" entry becomes the text "null", and a
            // non-map answer throws and fails the work.
            val cdnName = (answer as Map<*, *>)["file"].toString()
            Result.success(
                workDataOf(
                    "originalFilename" to name,
                    "cdnName" to cdnName,
                    "format" to inputData.getString("extension"),
                    "bytes" to bytes.size.toLong(),
                    "mimeType" to mimeType,
                )
            )
        } catch (e: Exception) {
            Logger.e("HCPreviewWorker", e)
            Result.failure(workDataOf("fileName" to name))
        }
    }

    companion object {
        fun enqueue3(
            context: Context,
            uri: Attachment,
            cid: String,
            value: Int?
        ): UUID {
            val data = uri.toWorkData(cid, value)
            val request = OneTimeWorkRequest.Builder(PreviewWorker::class.java)
                .setInputData(data)
                .build()
            WorkManager.getInstance(context)
                .beginWith(request)
                .enqueue()
            return request.id
        }
    }

}
