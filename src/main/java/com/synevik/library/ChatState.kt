package com.synevik.library

/** What the chat screen shows around its messages: the chat's state as the view model posts it. */
internal interface ChatState {
    object Idle : ChatState
    object NewChat : ChatState
    object Temporary : ChatState
    object Available : ChatState
    object Unavailable : ChatState
    object Waiting : ChatState
    object WaitingFinished : ChatState
    object RatingRequest : ChatState
    object Rated : ChatState
    object Closed : ChatState
    object Prompt : ChatState
    object PreChatForm : ChatState
    /**
     * Carries the workflow reply's parameters and, when known, the agent.
     */
    class Parameters(val parameters: Message.WorkflowReplyData, val agent: HcUserModel?) : ChatState
    /**
     * Carries the id of the chat just created.
     */
    class ChatCreated(val chatId: Int) : ChatState
    class Error(val code: String) : ChatState
}
