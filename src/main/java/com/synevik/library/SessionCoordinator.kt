package com.synevik.library

import com.synevik.library.repository.socket.SocketRepository

/** The session's state as one object: the SDK's repository and its socket, under both names CoreModule binds. */
internal interface SessionController

/**
 * Only holds the two objects; it adds no behaviour of its own.
 */
internal class SessionCoordinator(
    val repository: Repository,
    val socketRepository: SocketRepository
) : SessionController
