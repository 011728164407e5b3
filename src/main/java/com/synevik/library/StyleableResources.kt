package com.synevik.library

/** The styleable attributes of the SDK's toolbar (HcToolbarSimple): its title and home icon. */
object StyleableResources {
    @JvmField val r3: IntArray = R.styleable.HcToolbarSimple
    /**
     * t3 and s3 index the TypedArray obtained with r3.
     */
    const val t3 = R.styleable.HcToolbarSimple_hcts_title
    const val s3 = R.styleable.HcToolbarSimple_hcts_homeIcon
}
