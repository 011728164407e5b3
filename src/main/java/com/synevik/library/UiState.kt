/*
 * Screen states as a sealed hierarchy, so a when over UiState must cover every case. Most are
 * data-free objects. ParameterizedState carries a workflow reply and an optional user, CodeState
 * carries an int code, and ErrorState carries a message.
 */
package com.synevik.library

sealed class UiState {
    object InitialState : UiState()
    class ParameterizedState(val parameters: Message.WorkflowReplyData, val result: HcUserModel?) :
        UiState()

    class CodeState(val code: Int) : UiState()
    object DismissedState : UiState()
    object ClosedState : UiState()
    class ErrorState(val message: String) : UiState()

    object IdleState : UiState()

    object LoadingState : UiState()

    object ConnectingState : UiState()
    object PendingState : UiState()
    object DoneState : UiState()
    object FailedState : UiState()

    object SearchingState : UiState()

    object SendingState : UiState()

    object TypingState : UiState()
}
