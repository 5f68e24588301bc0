/*
 * Binds a JSON body's "items" array to the insurances list in both directions; an absent key
 * leaves the list null.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

class InsuranceAndAssistanceBapi @JsonCreator constructor(
    @JsonProperty("items") @get:JsonProperty("items") val insurances: List<InsuranceAndAssistanceItemBapi>? = null
) : HalSingleResource()
