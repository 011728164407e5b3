/*
 * Connection snapshot that callers can read but not change; each constructor sets only its own
 * fields and leaves the rest at their defaults: state OFFLINE, count 0 and typingData null.
 */
package com.synevik.library

class ConnectionStatus {
    constructor()

    constructor(
        state: ConnectionState
    ) : this() {
        this.state = state
    }

    constructor(
        state: ConnectionState,
        count: Int
    ) : this() {
        this.state = state
        this.count = count
    }


    constructor(
        state: ConnectionState,
        typingData: TypingData
    ) : this() {
        this.state = state
        this.typingData = typingData
    }

    /**
     * These initializers run before any secondary constructor body, so the constructor bodies
     * override them.
     */
    var state: ConnectionState = ConnectionState.OFFLINE
        private set

    var count: Int = 0
        private set

    var typingData: TypingData? = null
        private set
}
