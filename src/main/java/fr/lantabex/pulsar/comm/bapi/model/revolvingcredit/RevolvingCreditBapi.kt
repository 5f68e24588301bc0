/*
 * Wraps a revolving-credit situation for Jackson mapping and extends HalResource; the situation is
 * nullable, so readers must handle its absence.
 */
package fr.lantabex.pulsar.comm.bapi.model.revolvingcredit

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class RevolvingCreditBapi @JsonCreator constructor(
    @JsonProperty("situation")
    @get:JsonProperty("situation")
    val situation: RevolvingCreditSituationBapi?
) : HalResource()
