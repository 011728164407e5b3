/*
 * Narrows Store so that copy keeps returning a StoreEntity.
 */
package com.synevik.library

interface StoreEntity<S> : Store<S> {
    public override fun attachObserver(observer: Subscription.Observer): Subscription

    public override fun copy(): StoreEntity<S>
}
