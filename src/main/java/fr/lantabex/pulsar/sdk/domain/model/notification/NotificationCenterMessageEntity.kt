/*
 * Holds one notification-center message whose date and type are already converted, or arrive as
 * raw strings through the secondary constructor.
 */
package fr.lantabex.pulsar.sdk.domain.model.notification

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class NotificationCenterMessageEntity (
    val title: String,
    val message: String,
    val target : String,
    val id :String,
    val date :LocalDateTime,
    val type: NotificationType) {
    /**
     * The date string must carry an offset, which is dropped on parsing. A malformed date throws,
     * and an unknown type becomes FEATURE.
     */
    constructor(title: String,
                message: String,
                target : String,
                id :String,
                date :String,
                type: String) : this(
        title = title,
        message = message,
        target = target,
        id = id,
        date = LocalDateTime.parse( date,  DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        type=NotificationType.fromTypeString(type))
}
