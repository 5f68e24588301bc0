/*
 * Maps a paged, sorted list of notification message entries from JSON, and extends HalResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.getnotification

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Unlike page and sort, items has no default and cannot be null, so callers must supply it; the
 * long JSON key maps onto the short property name.
 */
data class NotificationMessagesBapi @JsonCreator constructor(
    @JsonProperty("page") @get:JsonProperty("page") val pageBapi: PageBapi? = null,
    @JsonProperty("sort") @get:JsonProperty("sort") val sortBapi: SortBapi? = null,
    @JsonProperty("readNotificationMessagesSearchByCriteriaV1ResponseItems") @get:JsonProperty("readNotificationMessagesSearchByCriteriaV1ResponseItems") val items: List<NotificationMessageReadNotificationMessagesBapi>
): HalResource()
