/*
 * Converts a raw source of type T into a V, given Coil image request options.
 */
package com.synevik.library

import coil.request.Options as ImageOptions

interface ValueTransformer<T, V> {

    fun transform(rawSource: T, options: ImageOptions): V

}
