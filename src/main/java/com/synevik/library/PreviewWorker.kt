package com.synevik.library

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.UUID

internal class PreviewWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), Navigable {

    override val menu: Menu
        get() = AppLifecycleInit.menu

    companion object {
        fun enqueue3(
            context: Context,
            uri: Attachment,
            cid: String,
            value: Int?
        ): UUID {
            // The attachment, cid and value travel as WorkData input to the worker.
            val data = uri.toWorkData(cid, value)
            val request = OneTimeWorkRequest.Builder(PreviewWorker::class.java)
                .setInputData(data)
                .build()
            WorkManager.getInstance(context)
                .beginWith(request)
                .enqueue()
            // The returned id lets callers observe or cancel this request through WorkManager.
            return request.id
        }
    }

}
