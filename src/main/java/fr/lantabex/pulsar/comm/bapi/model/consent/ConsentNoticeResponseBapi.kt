/*
 * Jackson-built HAL single resource holding one consent notice read from the JSON key
 * consentNotice, which may be null.
 */
package fr.lantabex.pulsar.comm.bapi.model.consent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class ConsentNoticeResponseBapi @JsonCreator constructor(

    @JsonProperty("consentNotice")
    val consentNotice: ConsentNoticeBapi?

) : HalSingleResource()
