/*
 * Nests a CalculateDayBeforeSigningBapi under "calculateDayBeforeSigning", giving JSON shaped like
 * {"calculateDayBeforeSigning":{"characteristics":{...}}}.
 */
package fr.lantabex.pulsar.comm.bapi.model.homeloan

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Built without an argument, the property holds an empty CalculateDayBeforeSigningBapi whose
 * characteristics is null.
 */
data class CalculateDayBeforeSigningResponseBapi @JsonCreator constructor(
        @JsonProperty("calculateDayBeforeSigning") @get:JsonProperty("calculateDayBeforeSigning") val calculateDayBeforeSigning: CalculateDayBeforeSigningBapi = CalculateDayBeforeSigningBapi()
) : HalSingleResource()
