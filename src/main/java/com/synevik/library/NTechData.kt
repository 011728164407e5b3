/*
 * Holds one record decoded by Gson, with each constructor property read from the JSON key named in
 * its SerializedName. Every property is nullable except snoozedUntil, which defaults to an empty
 * TimeData.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NTechData(
        @SerializedName("agentName")
        val agentName: String? = null,

        @SerializedName("by")
        val by: String? = null,

        @SerializedName("agentId")
        val agentId: Int? = null,

        @SerializedName("departmentName")
        val departmentName: String? = null,

        @SerializedName("departmentId")
        val departmentId: Int? = null,

        @SerializedName("agent")
        val agent: String? = null,

        @SerializedName("rating")
        val rating: Int? = null,

        @SerializedName("interval")
        val interval: Int? = null,

        @SerializedName("unit")
        val unit: String? = null,

        @SerializedName("time_to_close")
        val timeToClose: String? = null,

        @SerializedName("snoozedUntil")
        val snoozedUntil: TimeData = TimeData(),

        @SerializedName("status")
        val status: Int? = null,

        @SerializedName("error")
        val error: String? = null
) {
    /**
     * It is declared outside the constructor, so equals, hashCode, copy and toString ignore it;
     * only code inside the class, or reflection such as Gson's, can set it.
     */
    var title: String? = null
        private set
}
