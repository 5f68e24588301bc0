/*
 * Jackson-built HAL single resource holding the consent notices found under the JSON key items,
 * possibly null.
 */
package fr.lantabex.pulsar.comm.bapi.model.consent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class ConsentNoticesBapi @JsonCreator constructor(
    @JsonProperty("items")
    val items: List<ConsentNoticeBapi>?
) : HalSingleResource()
