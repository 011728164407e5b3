/*
 * Keeps a Koin instance and a private map created by KoinPlatformTools.safeHashMap.
 */
package com.synevik.library

import org.koin.core.Koin as Menu
import org.koin.mp.KoinPlatformTools

class KoinContext(private val _koin: Menu) {
    private val values: Map<String, Any> = KoinPlatformTools.safeHashMap()
}
