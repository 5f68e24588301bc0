/*
 * Identifies the debited account of a mandate by an IdBapi, read and written under the key
 * accountId.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.mandateactivityviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

class MandateActivityViewsDebitorItem @JsonCreator constructor(
        @JsonProperty("accountId")
        @get:JsonProperty("accountId")
        val accountId: IdBapi? = null
)
