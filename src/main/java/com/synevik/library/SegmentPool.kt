package com.synevik.library

import java.util.concurrent.atomic.AtomicReference

/**
 * A pool of unused segments, kept as linked stacks in several buckets.
 * Each thread uses the bucket chosen by its thread ID.
 *
 * Capacity per bucket is bounded. When at capacity, [recycle] will drop segments.
 */
internal object SegmentPool {
    // Maximum number of bytes held in one bucket.
    private val MAX_CAPACITY = 64 * 1024
    /**
     * Sentinel meaning "bucket locked"; compared by identity and never handed out by take.
     */
    private val EMPTY = Segment(ByteArray(0), pos = 0, limit = 0, shared = false, owner = false)

    /**
     * Power of two, so masking the thread ID picks a bucket. Example: 4 CPUs gives
     * highestOneBit(7) = 4 buckets; 1 CPU gives 1.
     */
    private val bucketCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
    private val buckets: Array<AtomicReference<Segment?>> = Array(bucketCount) { AtomicReference() }

    private fun currentBucket(): AtomicReference<Segment?> =
        buckets[(Thread.currentThread().id and (bucketCount - 1L)).toInt()]

    @JvmStatic
    fun recycle(segment: Segment) {
        // Only unlinked segments may be pooled.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return  // This segment cannot be recycled.

        val reference = currentBucket()

        val oldTop = reference.getAndSet(EMPTY) // lock the bucket
        // The segment is dropped rather than waiting for the lock.
        if (oldTop === EMPTY) return  // Another operation holds the bucket.

        val oldSize = oldTop?.limit ?: 0
        if (oldSize >= MAX_CAPACITY) {
            reference.set(oldTop) // unlock the bucket and leave
            return
        }

        segment.next = oldTop
        segment.pos = 0
        // The top segment's limit stores the bucket's total bytes: pushing onto 16384 gives 24576.
        // At 65536 (eight segments) recycle stops adding.
        segment.limit = oldSize + 8192

        reference.set(segment) // unlock the bucket and publish
    }

    @JvmStatic
    fun take(): Segment {
        val reference = currentBucket()

        val firstRef = reference.getAndSet(EMPTY) // lock the bucket
        if (firstRef === EMPTY) return Segment() // The bucket is busy. Allocate instead.

        if (firstRef == null) {
            // We got the lock, but the bucket was empty.
            reference.set(null)
            return Segment()
        }

        // We got the lock, and there's a segment in the bucket. Pop it.
        reference.set(firstRef.next)
        firstRef.next = null
        // Clears the running byte count that limit held while pooled.
        firstRef.limit = 0
        return firstRef
    }
}
