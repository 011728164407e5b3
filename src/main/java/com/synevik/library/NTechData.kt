package com.synevik.library

/**
 * Every field has a default, so a payload missing any key still deserializes. snoozedUntil falls
 * back to an empty TimeData rather than null.
 */
data class NTechData(
        @JsonKey("agentName")
        val agentName: String? = null,

        @JsonKey("by")
        val by: String? = null,

        @JsonKey("agentId")
        val agentId: Int? = null,

        @JsonKey("departmentName")
        val departmentName: String? = null,

        @JsonKey("departmentId")
        val departmentId: Int? = null,

        @JsonKey("agent")
        val agent: String? = null,

        @JsonKey("rating")
        val rating: Int? = null,

        @JsonKey("interval")
        val interval: Int? = null,

        @JsonKey("unit")
        val unit: String? = null,

        @JsonKey("time_to_close")
        val timeToClose: String? = null,

        @JsonKey("snoozedUntil")
        val snoozedUntil: TimeData = TimeData(),

        @JsonKey("status")
        val status: Int? = null,

        @JsonKey("error")
        val error: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var title: String? = null
        private set
}
