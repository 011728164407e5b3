package com.synevik.library

/** Settings the host app fixes in code; each wins over the server's value while set (null or -1 when not). */
object SyneVikOverrides {
    @JvmStatic
    var firstLaunch: Boolean? = null

    @JvmStatic
    var soundEnabled: Boolean? = null

    /**
     * -1 means unset; any other Int is taken as the colour.
     */
    @JvmStatic
    var primaryColor: Int = -1

    @JvmStatic
    var secondaryColor: Int = -1

    fun firstLaunch(): Boolean? = firstLaunch
    fun soundEnabled(): Boolean? = soundEnabled
    fun primaryColor(): Int = primaryColor
    fun secondaryColor(): Int = secondaryColor
}
