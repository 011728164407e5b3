/*
 * Converts a TechData into a Message.TechAttachment, mostly by copying fields, and also derives a
 * TimeUnit and a duration label.
 */
package com.synevik.library

import java.util.concurrent.TimeUnit

class TechToMessageTechMapper {

    suspend fun buildRequest(bf: TechData): Message.TechAttachment =
        Message.TechAttachment().apply {
            // The first non-null of agent, title and agentName wins.
            agent = bf.agent ?: bf.title ?: bf.agentName
            rating = bf.rating
            timeToClose = bf.timeToClose?.normalize().orEmpty()
            status = bf.status
            agentId = bf.agentId
            departmentName = bf.departmentName
            departmentId = bf.departmentId
            by = bf.by
            interval = bf.interval
            unit = parseTimeUnit(bf.unit)
            snoozedUntil = bf.snoozedUntil.get()
            // A null unit leaves only the interval in the label.
            duration = "${bf.interval}${bf.unit?.firstChar() ?: ""}"
            error = bf.error
        }

    /**
     * Matching is exact and case-sensitive, so "Seconds" or null yields null.
     */
    private fun parseTimeUnit(className: String?) =
        when (className) {
            "seconds" -> TimeUnit.SECONDS
            "minutes" -> TimeUnit.MINUTES
            "hours" -> TimeUnit.HOURS
            "days" -> TimeUnit.DAYS
            else -> null
        }

}
