/*
 * Creates an event loop bound to whichever thread calls it.
 */
package com.synevik.library

fun newThreadEventLoop(): EventLoop = ThreadDispatcher(Thread.currentThread())
