/*
 * Holds a person's family situation, child count and matrimonial regime as a JSON-mapped record,
 * with one key shared by the constructor parameter and the getter.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Every field defaults to null, and children is not range-checked, so a negative count is
 * accepted.
 */
data class PhysicalPersonFamilyBapi(
    @JsonProperty("familySituation")
    @get:JsonProperty("familySituation")
    val familySituation: ShortTypologyBapi? = null,
    @JsonProperty("children")
    @get:JsonProperty("children")
    val children: Int? = null,
    @JsonProperty("matrimonialRegime")
    @get:JsonProperty("matrimonialRegime")
    val matrimonialRegime: ShortTypologyBapi? = null
) : HalSingleResource()
