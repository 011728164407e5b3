/*
 * Base for views that show a file upload's progress. It looks up the shared MessagesSender with
 * the hc_sdk qualifier, from its own scope when it is also a scope component and otherwise from
 * the root scope. Upload callbacks are forwarded to the abstract setUploading and setProgress.
 * startUpload checks whether the named file is uploading and, if so, subscribes this listener to
 * it. reset hides the upload state and unsubscribes, and runs on error, cancel and resume.
 */
package com.synevik.library

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools

@OptIn(KoinInternalApi::class)
internal abstract class UploadDelegate : KoinComponent, MessagesSender.UploadListener {
    private var isUploading = false
    private var fileName: String? = null
    private val qualifier = named("hc_sdk")
    private val uploadManager: MessagesSender by lazy(KoinPlatformTools.defaultLazyMode()) {
        if (this is KoinScopeComponent) {
            scope.get(MessagesSender::class, qualifier, null)
        } else {
            getKoin().scopeRegistry.rootScope.get(MessagesSender::class, qualifier, null)
        }
    }

    abstract fun setProgress(progress: Float)
    abstract fun setUploading(isUploading: Boolean)
    /**
     * Taken once from the sender on first use and then reused as this listener's id.
     */
    private val uploadLimit: Int by lazy { uploadManager.nextId() }

    /**
     * Resolves every dependency from the container returned by AppLifecycleInit.
     */
    override fun getKoin(): Koin {
        return AppLifecycleInit.getContainer()
    }

    override fun getListenerId(): Int {
        return uploadLimit
    }

    override fun onUploadError(id: String?, isRequestError: Boolean) {
        reset()
    }

    override fun onUploadProgress(id: String?, progress: Float) {
        setUploading(true)
        setProgress(progress)
        Logger2.error(TAG, "wtf, progress? : " + progress * 100)
    }

    fun startUpload(file: BotResponse.MessageFile?) {
        val fileName = file?.fileName
        // A missing file or file name clears the upload indicator and skips subscribing.
        if (fileName == null) {
            setUploading(false)
            return
        }
        this.fileName = fileName
        val uploading = uploadManager.hasUpload(this.fileName)
        Logger2.error(TAG, "isUpload: $uploading")
        isUploading = uploading
        setUploading(uploading)
        if (fileName == null) {
            Logger2.error(TAG, "Can't subscribe. The fileName is null")
            return
        }
        if (uploading) {
            uploadManager.subscribeUpload(fileName, this)
            setUploading(true)
        }
    }

    fun cancelUpload() {
        uploadManager.cancelUpload(fileName)
        reset()
    }

    fun onResume() {
        reset()
    }

    fun reset() {
        setUploading(false)
        uploadManager.unsubscribeUpload(this)
        isUploading = false
    }

    companion object {
        private const val TAG = "LoadingDelegate"
    }
}
