package com.synevik.library

/**
 * Tracks one file's upload and mirrors its progress through setUploading and setProgress.
 */
internal abstract class UploadDelegate : DiComponent, MessagesSender.UploadListener {
    private var isUploading = false
    private var fileName: String? = null
    private val qualifier = QualifierFactory.forLabel("hc_sdk")
    /**
     * Resolved once with the "hc_sdk" qualifier, from the component's own scope if it has one,
     * else the root scope.
     */
    private val uploadManager: MessagesSender by lazy(DiPlatformTools.defaultLazyMode()) {
        if (this is ScopedComponent) {
            scope.get(MessagesSender::class, qualifier, null)
        } else {
            getContainer().registry().rootScope().get(MessagesSender::class, qualifier, null)
        }
    }

    abstract fun setProgress(progress: Float)
    abstract fun setUploading(isUploading: Boolean)
    /**
     * Taken from nextId on first use and then fixed, so this instance keeps one listener id.
     */
    private val uploadLimit: Int by lazy { uploadManager.nextId() }

    override fun getContainer(): DiContainer {
        return sdkContainer()
    }

    override fun getListenerId(): Int {
        return uploadLimit
    }

    override fun onUploadError(id: String?, isRequestError: Boolean) {
        reset()
    }

    override fun onUploadProgress(id: String, progress: Float) {
        setUploading(true)
        setProgress(progress)
        // Logs a percentage of the fraction, e.g. 0.42 logs 42.0.
        Logger2.error(TAG, "wtf, progress? : " + progress * 100)
    }

    fun startUpload(file: ChatMessageFile?) {
        val fileName = file?.fileName
        // A file without a name clears the uploading state and subscribes to nothing.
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
        // Only attaches to an upload already running for this name; startUpload never starts one.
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

    /**
     * Unsubscribing stops further progress callbacks; errors and onResume both come through here.
     */
    fun reset() {
        setUploading(false)
        uploadManager.unsubscribeUpload(this)
        isUploading = false
    }

    companion object {
        private const val TAG = "LoadingDelegate"
    }
}
