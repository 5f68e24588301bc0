/*
 * Like InsuranceAndAssistanceBapi, but its JSON "items" array holds InsuranceItemBapi elements,
 * exposed as insurances for reading and writing.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

class InsuranceBapi @JsonCreator constructor(
    @JsonProperty("items") @get:JsonProperty("items") val insurances: List<InsuranceItemBapi>? = null
) : HalSingleResource()
