/*
 * Holds a Koin scope and closes it when the ViewModel is cleared, with a debug log line first,
 * then drops the reference.
 */
package com.synevik.library

import androidx.lifecycle.ViewModel
import org.koin.core.logger.Level as MESSAGE_LEVEL
import org.koin.core.scope.Scope as DefinitionScope

internal class ScopeViewModel : ViewModel() {
    var scope: DefinitionScope? = null
    override fun onCleared() {
        super.onCleared()
        var scope = scope
        // A missing or already closed scope is skipped, so a second clear does nothing.
        if (scope != null && scope.isNotClosed()) {
            var log = scope.logger
            val message = "Closing scope " + scope
            if (log.isAt(MESSAGE_LEVEL.DEBUG)) {
                log.log(MESSAGE_LEVEL.DEBUG, message)
            }
            scope.close()
        }
        this.scope = null
    }
}
