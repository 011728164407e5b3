package com.synevik.library

/**
 * A store of state S that observers attach to, each through a Subscription; copy() gives another
 * store of the same state.
 */
interface Store<S> {
    /**
     * Returns the Subscription through which this observer stays attached.
     */
    fun attachObserver(observer: Subscription.Observer): Subscription

    fun copy(): Store<S>
}

/**
 * An observer's attachment to a Store.
 */
interface Subscription {
    /**
     * What attaches to a Store.
     */
    interface Observer
}
