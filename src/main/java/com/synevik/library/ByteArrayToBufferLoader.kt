/*
 * Adapts a raw byte array into a ByteBuffer by wrapping it, so the buffer and the array share the
 * same bytes.
 */
package com.synevik.library

import java.nio.ByteBuffer
import coil.request.Options as ImageOptions

internal class ByteArrayToBufferLoader : ValueTransformer<ByteArray, ByteBuffer> {
    override fun transform(data: ByteArray, imageOptions: ImageOptions): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}
