package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The customer's counters (navCounters[...].changed). */
class NavigationCountersChangedEventData(@SerializedName("unreadChats") val unreadChats: Int = 0)
