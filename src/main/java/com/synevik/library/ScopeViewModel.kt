package com.synevik.library

import androidx.lifecycle.ViewModel

/**
 * Closes the held scope when the owning store clears this model, then drops the reference so a
 * later clear finds nothing.
 */
internal class ScopeViewModel : ViewModel() {
    var scope: DefinitionScope? = null
    override fun onCleared() {
        super.onCleared()
        // A local copy lets the null check smart-cast the mutable property.
        var scope = scope
        if (scope != null && scope.isOpen()) {
            var log = scope.getLogger()
            val message = "Closing scope " + scope
            if (log.isLoggable(MESSAGE_LEVEL.DEBUG)) {
                log.write(MESSAGE_LEVEL.DEBUG, message)
            }
            scope.close()
        }
        this.scope = null
    }
}
