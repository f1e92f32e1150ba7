/*
 * A Gson serializer that emits a ZonedDateTime as one JSON string; typeOfSrc and context are not
 * used.
 */
package com.valsavel.mobile.socialshare.newLook.analiticsManager

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Type

/**
 * Writes the event date as ISO-8601 with its offset, e.g. "2021-03-04T10:15:30+01:00".
 */
class AnalyticsDateSerializer : JsonSerializer<ZonedDateTime> {
    /**
     * Only the offset is kept, not the zone name. A zero offset prints as Z, and a nonzero
     * fraction of a second is added, as in 10:15:30.5Z.
     */
    override fun serialize(src: ZonedDateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
}
