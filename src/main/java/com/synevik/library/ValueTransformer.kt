package com.synevik.library

/**
 * Turns a raw source of type T into V according to the given image options.
 */
interface ValueTransformer<T, V> {

    fun transform(rawSource: T, options: ImageOptions): V

}
