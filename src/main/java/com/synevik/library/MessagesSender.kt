/*
 * Turns text, files and workflow replies into cached outgoing messages and sends them one at a
 * time, picking the cached message for the current dialog first and waiting for the network when
 * it is down. `saveMessage` stores a message and starts `sendPendingMessage`, which launches
 * `sendData`. When `sendData` finishes, successful or not, it calls `resendCurrent`, so the cache
 * drains message by message. Files are uploaded by a WorkManager worker, whose `WorkInfo` is
 * observed through this object's own lifecycle. The upload result is attached to every pending
 * message with the same file name before those messages are saved. Listeners are held weakly, and
 * upload listener changes made during a notification are deferred until it ends.
 */
package com.synevik.library

import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.MessageSenderApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * Serves as its own `CoroutineScope` and `LifecycleOwner`, so it can launch sends and observe
 * WorkManager `LiveData` without an activity or fragment.
 */
class MessagesSender(
  private val context: Context,
  private val api: MessageSenderApi,
  private val botApi: BotApi,
  private val senderCache: SenderCache = DefaultSenderCache(),
  private val maxFileSize: Int = 16194304,
  private val sender: String = "client",
) : CoroutineScope, LifecycleOwner {

  // region lifecycle
  private val lifecycleRegistry = LifecycleRegistry(this)

  /**
   * The getter builds a new `SupervisorJob` on every read, so each `launch` gets its own parent
   * job and runs on the main thread.
   */
  override val coroutineContext: CoroutineContext
    get() = SupervisorJob() + Dispatchers.Main

  override val lifecycle: Lifecycle
    get() = lifecycleRegistry
  // endregion lifecycle

  private val messagesListeners = ConcurrentHashMap<String, WeakReference<MessagesListener>>()
  /**
   * One file name can have several upload listeners, for example two views showing the same
   * attachment.
   */
  private val uploadListeners = linkedMapOf<String, MutableList<WeakReference<UploadListener>>>()
  /**
   * Maps a listener id to a single file name, so a listener that subscribes to a second file
   * replaces its first mapping.
   */
  private val listenerIds = SparseArray<String>()
  /**
   * Messages that carry attachments, keyed by message id, kept until `removeMessage` runs after a
   * successful send.
   */
  private val pendingMessages = LinkedHashMap<String, BotResponse>()
  /**
   * Lets a single upload serve every message that uses the same file name.
   */
  private val messageIdsByFileName = LinkedHashMap<String, MutableList<String>>()
  /**
   * An entry exists only while an upload worker is recorded for that file name, so `sendFileEvent`
   * does not enqueue the same file twice.
   */
  private val uploadWorkIds = LinkedHashMap<String, UUID>()
  /**
   * True while upload listeners are being iterated, so that `subscribeUpload` and
   * `unsubscribeUpload` queue their change instead of altering the list under iteration.
   */
  private var isNotifying: Boolean = false
  private val pendingUploadListeners = LinkedHashMap<String, WeakReference<UploadListener>>()
  private val deferredListeners = mutableListOf<WeakReference<UploadListener>>()
  /**
   * Set by `notifyMessagesById`, it decides which cached message is sent before the cache's first
   * message.
   */
  private var currentDialogId: Int? = null

  /**
   * Finished uploads keyed by original file name, reused so a later send of the same file name
   * skips the upload.
   */
  private val uploadedFiles = mutableMapOf<String, BotResponse.MessageFile>()
  /**
   * Holds the single network polling coroutine, so at most one wait runs at a time.
   */
  private var waitJob: Job? = null
  private var isNetworkBlocked: Boolean = false
  /**
   * A place to store data for pending methods
   */
  private val pendingRequests: MutableMap<String, Any> = linkedMapOf()

  private var idCounter: Int = 0

  /**
   * Returns the value before incrementing, so the first id is 0.
   */
  fun nextId(): Int = idCounter++

  init {
    // `LiveData` only delivers to owners that are at least STARTED, so these steps let
    // `observe(this, ...)` receive upload updates.
    lifecycleRegistry.currentState = Lifecycle.State.CREATED
    lifecycleRegistry.currentState = Lifecycle.State.STARTED
  }

  fun subscribeMessageListener(listener: MessagesListener) {
    Logger.d(TAG, "subscribeOnMessageEvents ${listener.javaClass.name}")
    // Keyed by class name, so a second instance of the same listener class replaces the first.
    messagesListeners[listener.javaClass.name] = WeakReference(listener)
  }

  fun unsubscribeMessageListener(listener: MessagesListener) {
    Logger.d(TAG, "unsubscribeOnMessageEvents ${listener.javaClass.name}")
    messagesListeners.remove(listener.javaClass.name)
  }

  /**
   * Records the dialog first so the send it triggers prefers that dialog's cached message.
   * Listeners hear nothing when the dialog has no cached messages.
   */
  fun notifyMessagesById(dialogId: Int) {
    currentDialogId = dialogId
    sendPendingMessage()
    val list = senderCache.getMessages(dialogId)
    if (list.isNotEmpty()) {
      Logger.d(TAG, "onMessageEvent")
      messagesListeners.forEach { entry ->
        entry.value.get()?.onMessagesUpdated(list)
      }
    }
  }

  fun subscribeUpload(fileName: String, listener: UploadListener) {
    if (isNotifying) {
      // Keyed by file name, so only the last listener deferred for a file survives until the
      // flush.
      pendingUploadListeners[fileName] = WeakReference(listener)
    } else {
      listenerIds.put(listener.getListenerId(), fileName)
      val uploadListeners = uploadListeners.getOrPut(fileName) {
        mutableListOf()
      }
      uploadListeners += WeakReference(listener)
    }
  }

  fun unsubscribeUpload(listener: UploadListener) {
    if (isNotifying) {
      deferredListeners.add(WeakReference(listener))
    } else {
      // Finds the file through the listener id, which must be the same value that was returned at
      // subscribe time.
      val lid = listener.getListenerId()
      val fileName = listenerIds.get(lid)
      val listeners = uploadListeners[fileName]
      // Also prunes references whose listeners have been collected.
      listeners?.removeAll { it.get() == null || it.get() == listener }
      if (listeners?.isEmpty() == true) {
        uploadListeners.remove(fileName)
      }
      listenerIds.remove(lid)
    }
  }

  /**
   * Applies the subscriptions and unsubscriptions deferred while upload listeners were notified
   */
  private fun flushDeferredListeners() {
    pendingUploadListeners.forEach { item ->
      item.value.get()?.let { subscribeUpload(item.key, it) }
    }
    pendingUploadListeners.clear()
    deferredListeners.forEach { it.get()?.let { unsubscribeUpload(it) } }
    deferredListeners.clear()
  }

  /**
   * Sends the cached message for the current dialog, or otherwise the first cached one. It does
   * nothing when the cache is empty.
   */
  private fun resendCurrent() {
    currentDialogId.let {
      (senderCache.getMessage(it) ?: senderCache.getFirstMessage())?.let {
        saveMessage(it)
      }
    }
  }

  fun hasUpload(fileName: String?): Boolean = uploadWorkIds[fileName] != null

  fun putPendingData(
    uuid: String,
    message: String?,
    previewId: String?,
    attachmentInfo: Attachment?
  ) {
    // When both a message and an attachment are given, the attachment is written second and
    // replaces the text pair for that uuid.
    message?.let { pendingRequests[uuid] = message to previewId }
    attachmentInfo?.let { pendingRequests[uuid] = attachmentInfo }
  }

  /**
   * Sends the next cached message, or waits for the network when it is not available
   */
  private fun sendPendingMessage() {
    // Returns silently when the cache holds no message.
    val chatFirst = senderCache.getMessage(currentDialogId) ?: senderCache.getFirstMessage() ?: return
    when {
      hasNetwork() && !isNetworkBlocked -> launch(Dispatchers.Main) { sendData(chatFirst) }
      else -> {
        // Puts the message back into the cache so that `resendCurrent` can pick it up once the
        // network returns.
        senderCache.saveMessage(chatFirst)
        waitForNetwork()
      }
    }
  }

  fun sendPendingByUuid(
    dialogId: Int?,
    uuid: UUID,
    userName: String? = null,
    systemMessage: Boolean = false,
    botId: Int? = null,
    agentId: Int? = null
  ) {
    // The entry is read but not removed, so calling again with the same uuid sends it again.
    val data = pendingRequests[uuid.toString()] ?: return
    // A text entry is stored as a (message, previewId) pair, and the preview id is passed as the
    // canned response id.
    if (data is Pair<*, *>) sendTextMessages(
      dialogId,
      data.first as String,
      data.second as String?,
      userName,
      systemMessage,
      botId = botId,
      agentId = agentId
    )
    if (data is Attachment) sendFileEvent(dialogId, data)
  }

  fun sendFileEvent(
    dialogId: Int?,
    attachmentInfo: Attachment?,
    agent: Int? = null,
    localSendAsSystem: Boolean = false,
    botId: Int? = null
  ) {
    attachmentInfo ?: return
    // A file over `maxFileSize` is never built into a message. Listeners get the code
    // "error_file_size", with -1 as the dialog id when that id is null.
    if (attachmentInfo.size > maxFileSize) {
      Logger.d(TAG, "onMessageEvent")
      messagesListeners.forEach {
        it.value.get()?.onMessageError(dialogId ?: -1, "error_file_size")
      }
    } else {
      val message = buildMessage(
        dialogId,
        agentId = agent,
        botId = botId,
        sendTimestamp = System.currentTimeMillis(),
        file = attachmentInfo,
        localSendAsSystem = localSendAsSystem
      )
      Logger.d(TAG, "onMessageEvent")
      messagesListeners.forEach {
        it.value.get()?.onMessagesUpdated(
          listOf(message)
        )
      }
      pendingMessages[message.id] = message
      // A null file name is stored under "", so all unnamed files share one entry.
      val fileName = attachmentInfo.fileName ?: ""
      messageIdsByFileName.getOrPut(fileName) { mutableListOf() }.add(message.id)
      val existingFile = uploadedFiles[fileName]
      // There are three cases. A file already uploaded is attached and sent at once. A file with
      // no worker gets one enqueued. When a worker is already running, nothing happens here, and
      // the message waits in `pendingMessages` for `onGotUploadInfo`.
      when {
        existingFile != null -> {
          message.file = existingFile
          saveMessage(message)
        }
        uploadWorkIds[fileName] == null -> {
          val uuid = PreviewWorker.enqueue3(context, attachmentInfo, message.id, dialogId)
          uploadWorkIds[fileName] = uuid
          // Observes with this object as owner, which works only because `init` moved the
          // lifecycle to STARTED.
          WorkManager.getInstance(context).getWorkInfoByIdLiveData(uuid).observe(this, ::onGotUploadInfo)
        }
      }
    }
  }

  fun sendTextMessages(
    dialogId: Int?,
    message: String?,
    cannedResponseId: String? = null,
    userName: String? = null,
    systemMessage: Boolean = false,
    localsSendAsSystem: Boolean = false,
    botId: Int? = null,
    agentId: Int? = null,
    ignoreOnlineStatus: Boolean = false
  ) {
    message ?: return
    val baseTimestamp = System.currentTimeMillis()
    // Splits long text into parts of 5,000 characters and spaces their timestamps 10 ms apart to
    // keep their order. For example, 12,000 characters give parts of 5,000, 5,000 and 2,000
    // stamped base, base+10 and base+20. An empty string produces no messages.
    val messages = message.chunked(5_000)
      .mapIndexed { i, part ->
        buildMessage(
          dialogId,
          agentId = agentId,
          userName = userName,
          systemMessage = systemMessage,
          botId = botId,
          text = part,
          sendTimestamp = baseTimestamp + i * 10L,
          cannedResponseId = cannedResponseId,
          localSendAsSystem = localsSendAsSystem,
          ignoreOnlineStatus = ignoreOnlineStatus
        )
      }
    Logger.d(TAG, "onMessageEvent")
    messagesListeners.forEach { entry -> entry.value.get()?.onMessagesUpdated(messages) }
    // Each save starts its own send attempt through `sendPendingMessage`.
    messages.forEach { saveMessage(it) }
  }

  fun cancelUpload(fileName: String?) {
    // When no worker is recorded for the name, only a log line is written.
    val id = uploadWorkIds[fileName]
    id?.let {
      WorkManager.getInstance(context).cancelWorkById(id)
      isNotifying = true
      // Listeners are told the upload failed, with `isFailed` set to true. The message ids stay in
      // `pendingMessages` and `messageIdsByFileName`.
      uploadListeners[fileName]?.forEach { it.get()?.onUploadError(fileName, true) }
      uploadWorkIds.remove(fileName)
      isNotifying = false
      flushDeferredListeners()
    } ?: Logger.d("HCMessagesSender", "Upload worker not found")
  }

  private fun onGotUploadInfo(info: WorkInfo) {
    val outputData = info.outputData
    // Any state other than FAILED with empty output is treated as progress. Non-empty output is
    // treated as the finished upload's file details.
    when (info.state) {
      WorkInfo.State.FAILED -> {
        val fileName = outputData.getString("fileName")
        isNotifying = true
        uploadListeners[fileName]?.forEach { it.get()?.onUploadError(fileName, true) }
        uploadWorkIds.remove(fileName)
        isNotifying = false
        flushDeferredListeners()
      }
      else -> {
        when {
          outputData.keyValueMap.isEmpty() -> onProgress(info.progress)
          else -> {
            val originalFilename = outputData.getString("originalFilename")
            val fileBuilder = BotResponse.MessageFile.Builder()
            fileBuilder.cdnName(outputData.getString("cdnName"))
            fileBuilder.format(outputData.getString("format"))
            fileBuilder.fileName(originalFilename)
            fileBuilder.size(outputData.getLong("bytes", 0L))
            fileBuilder.mimeType(outputData.getString("mimeType"))
            val messageFile = fileBuilder.build()
            // Messages waiting for this file name get the uploaded file, and each one is saved and
            // so queued for sending.
            if (originalFilename != null && messageFile != null) {
              uploadedFiles[originalFilename] = messageFile
              messageIdsByFileName[originalFilename]
                ?.map { pendingMessages[it] }
                ?.filterNotNull()
                ?.map {
                  it.file = messageFile
                  it
                }
                ?.forEach { saveMessage(it) }
            }
          }
        }
      }
    }
  }

  private fun onProgress(data: Data) {
    val fileName = data.getString("fileName")
    // Progress defaults to 0 when the worker did not report it.
    val progress = data.getFloat("progress", 0f)
    isNotifying = true
    uploadListeners[fileName]?.forEach { it.get()?.onUploadProgress(fileName, progress) }
    isNotifying = false
    flushDeferredListeners()
  }

  private fun hasNetwork(): Boolean {
    return ChatContextUtils.isNetworkConnected(context)
  }

  private fun waitForNetwork() {
    when (waitJob) {
      // Polls every 200 ms until the network is up, then resends the current message and clears
      // the job so a later wait can start.
      null -> waitJob = launch {
        startNetworkListener(delayInterval = 200) {
          resendCurrent()
          waitJob?.cancel()
          waitJob = null
        }
      }
    }
  }

  /**
   * Waits [delayStart], then calls [onStart] at once when [delayInterval] is not positive,
   * otherwise checks the network every [delayInterval] until it is available
   */
  private suspend fun startNetworkListener(
    delayStart: Long = 0,
    delayInterval: Long = 0,
    onStart: () -> Unit
  ) {
    coroutineScope {
      delay(delayStart)
      // With an interval of zero or less, `onStart` runs right after the start delay without
      // checking the network.
      if (delayInterval <= 0) {
        onStart()
        return@coroutineScope
      }
      while (true) {
        if (hasNetwork()) {
          Logger.d("HCMessagesSender", "has network")
          onStart()
          return@coroutineScope
        }
        delay(delayInterval)
      }
    }
  }

  /**
   * Every save triggers a send attempt, which makes this the entry point that drains the cache.
   */
  private fun saveMessage(message: BotResponse) {
    senderCache.saveMessage(message)
    sendPendingMessage()
  }

  private suspend fun sendData(chat: BotResponse) {
    try {
      val messageRequest = MessageRequest(chat.text, chat.id)
      val department = chat.department
      val intDepartment: Int? = chat.departmentId
      // The branches are checked in this order, so a message flagged both as a broadcast reply and
      // as a new chat is sent as a broadcast reply.
      when {
        chat.isBroadcastReply -> {
          val chatResponse = api.replyBroadcastChatAsync(
            chat.chatId,
            hashMapOf<String, Any>("message" to messageRequest).apply {
              department?.let {
                put("department", it)
              }
            }
          )
          messagesListeners.forEach { entry -> entry.value.get()?.onChatData(chatResponse.chat) }
        }
        chat.isNewChat -> {
          val chatResponse = api.createChatAsync(
            CreateChatRequest(
              messageRequest,
              department,
              intDepartment
            )
          )
          messagesListeners.forEach { entry -> entry.value.get()?.onChatData(chatResponse.chat) }
        }
        chat.isBotReply -> {
          // A bot reply without an action throws here, and the exception is handled by the catch
          // below like any other failure.
          val req = chat.action ?: throw IllegalArgumentException("Bot answer is null")
          // When the bot response has no message, an empty `AttachmentInfo` is filled with the
          // local chat id, text and author, so listeners still get a sent message.
          val message = botApi.sendResponse(req).message ?: AttachmentInfo()
          message.apply {
            cid = chat.id
            setText(messageRequest.text)
            sending = false
            type = "optionSelectionReply"
            author = MessageAuthor(
              state = "dataCollectionReply",
              data = req.variables?.reply?.key
            )
            from = "customer"
            this.chat = chat.chatId
            createdAt = TimeData(0L)
          }
          messagesListeners.forEach { entry ->
            entry.value.get()?.onMessageSent(message)
          }
        }
        chat.isEdit -> {
          val messageResponse = api.updateMessageAsync(
            chat.chatId,
            chat.messageId ?: -1,
            UpdateMessageRequest(chat.text)
          )
          messagesListeners.forEach { entry -> entry.value.get()?.onMessageSent(messageResponse.message) }
        }
        else -> {
          val messageResponse = api.sendMessageAsync(chat.chatId, messageRequest)
          messagesListeners.forEach { entry -> entry.value.get()?.onMessageSent(messageResponse.message) }
        }
      }
      // Runs only after a successful request, and clears this message's upload bookkeeping.
      removeMessage(chat)
    } catch (e: Exception) {
      Logger.e("HCMessagesSender", e)
      when {
        // A network error marks the message as failed and keeps it cached without notifying
        // listeners. The `return` still runs the `finally` block.
        ErrorUtils.isNetworkError(e) -> {
          chat.failed = true
          senderCache.saveMessage(chat)
          return
        }
        // A non-fatal error re-caches the message and retries before listeners are notified. A
        // fatal error only reaches the listeners.
        !ErrorUtils.isFatalError(e) -> {
          senderCache.saveMessage(chat)
          resendCurrent()
        }
      }
      messagesListeners.forEach { entry ->
        entry.value.get()?.onMessageError(
          chat.chatId,
          e.localizedMessage ?: "unknown error"
        )
      }
    } finally {
      // Runs on success and on every error path, so sending moves on to the next cached message.
      resendCurrent()
    }
  }

  /**
   * Builds an outgoing message. A workflow action is attached only when a category comes with a
   * choice or a label: a choice selects the option-selection GraphQL mutation, and a label alone
   * selects the data-collection mutation.
   */
  private fun buildMessage(
    chatId: Int?,
    messageId: Int? = null,
    agentId: Int? = null,
    userName: String? = null,
    systemMessage: Boolean = false,
    botId: Int? = null,
    text: String? = null,
    sendTimestamp: Long = System.currentTimeMillis(),
    cannedResponseId: String? = null,
    file: Attachment? = null,
    localSendAsSystem: Boolean = false,
    ignoreOnlineStatus: Boolean = false,
    extra: MessageExtra? = null,
    category: Message.ItemCategory? = null,
    choice: Message.WorkflowReplyItem? = null,
    label: String? = null
  ): BotResponse {
    val messageFile = file?.let {
      val fileBuilder = BotResponse.MessageFile.Builder()
      fileBuilder.format(file.format)
      fileBuilder.fileName(file.fileName)
      fileBuilder.size(file.size)
      fileBuilder.attachment(file)
      fileBuilder.mimeType(file.mimeType)
      fileBuilder.build()
    }
    val action = when {
      category != null && (choice != null || label != null) -> {
        // mutation reply action
        val query = when {
          choice != null -> "\n      \n      mutation(\$reply: WorkflowOptionSelectionReply!) {\n        optionSelectionReply(reply: \$reply){\n          state\n        }\n      }\n    "
          else -> "\n      \n      mutation(\$reply: WorkflowDataCollectionReply!) {\n        dataCollectionReply(reply: \$reply){\n          state\n        }\n      }\n    "
        }

        val actionBuilder = BotResponse.MessageAction.Builder()
        actionBuilder.query(query)
        actionBuilder.stepId(category.stepId)
        actionBuilder.label(label)
        actionBuilder.value(choice?.value)
        actionBuilder.uniqueKey(category.uniqueKey)
        actionBuilder.build()
      }
      else -> null
    }
    val builder = BotResponse.Builder()
    builder.messageId(messageId)
    builder.chatId(chatId)
    // A user name that does not parse as an integer gives a null author id.
    builder.author(userName?.toIntOrNull(), systemMessage)
    builder.text(text)
    builder.sendTimestamp(sendTimestamp)
    builder.sender(sender)
    builder.localSendAsSystem(localSendAsSystem)
    builder.file(messageFile)
    builder.action(action)
    builder.ignoreOnlineStatus(ignoreOnlineStatus)
    builder.botId(botId)
    builder.extra(extra)
    builder.cannedResponseId(cannedResponseId)
    // The agent id is set only when this sender was created as "agent".
    if (sender == "agent" && agentId != null) {
      builder.agentId(agentId)
    }
    return builder.build()
  }

  /**
   * Removes the message from the file maps. A file name's entry is dropped once none of its
   * message ids remain.
   */
  private fun removeMessage(chat: BotResponse) {
    val fileName = chat.file?.fileName
    pendingMessages.remove(chat.id)
    uploadWorkIds.remove(fileName)
    fileName?.let {
      messageIdsByFileName[fileName]?.let { ids ->
        ids.removeAll { it == chat.id }
        if (ids.isEmpty()) {
          messageIdsByFileName.remove(fileName)
        }
      }
    }
  }

  companion object {
    private const val TAG = "MessagesSender"
  }

  /**
   * Sends a workflow reply. The shown text is the given text, then the choice's text, then the
   * label. The raw value is the choice value, then the choice text, then the label, then "".
   */
  fun sendSentMessage(
    chatId: Int?,
    category: Message.ItemCategory? = null,
    choice: Message.WorkflowReplyItem? = null,
    label: String? = null,
    text: String? = null,
    botId: Int? = null
  ) {
    val message = buildMessage(
      chatId,
      botId = botId,
      category = category,
      choice = choice,
      label = label
    )
      .apply {
        this.text = text ?: choice?.text ?: label
        textRaw = choice?.value ?: choice?.text ?: label ?: ""
      }
    Logger.d(TAG, "onMessageEvent")
    messagesListeners.forEach { entry -> entry.value.get()?.onMessagesUpdated(listOf(message)) }
    saveMessage(message)
  }

  /**
   * Every method has an empty default, so an implementation overrides only the events it needs.
   */
  interface MessagesListener {
    fun onMessagesUpdated(data: List<BotResponse>) { }
    fun onChatData(chatData: DraftMessage2) { }
    fun onMessageSent(attachmentInfo: AttachmentInfo?) { }
    fun onMessageError(errorCode: Int, messageCode: String) { }
  }

  /**
   * `getListenerId` must return the same value at subscribe and unsubscribe time, since it is the
   * key in `listenerIds`.
   */
  interface UploadListener {
    fun getListenerId(): Int
    fun onUploadProgress(fileName: String?, progress: Float)
    fun onUploadError(fileName: String?, isFailed: Boolean)
  }
}
