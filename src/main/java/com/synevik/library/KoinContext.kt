package com.synevik.library

class KoinContext(private val _koin: Menu) {
    /**
     * PlatformTools creates the backing map, keyed by String with non-null values.
     */
    private val values: Map<String, Any> = PlatformTools.createMap()
}
