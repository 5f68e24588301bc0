/*
 * Jackson-mapped wrapper holding one optional identifier under the JSON key
 * "augmentedSynthesisViewId", left null when none is given.
 */
package fr.lantabex.pulsar.comm.bapi.model.usersetting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SynthesisViewFilterItemBapi @JsonCreator constructor(
        @JsonProperty("augmentedSynthesisViewId") @get:JsonProperty("augmentedSynthesisViewId") val augmentedSynthesisViewId: SynthesisViewFilterItemIdBapi? = null)
