package com.synevik.library

/**
 * Built without arguments, this holds empty entities and a zero count.
 */
data class NKbSearchData(
    @ApiField("entities")
    val entities: SearchEntities = SearchEntities(),
    @ApiField("resultsCount")
    val resultsCount: Int = 0
)
