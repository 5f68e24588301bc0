/*
 * Carries a marketingName and a companyName from JSON as non-null strings that are empty by
 * default.
 */
package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the other annotated models here, it does not extend HalSingleResource.
 */
data class LegalEntityCharacteristicBapi @JsonCreator constructor(
        @JsonProperty("marketingName")
        val marketingName: String = "",

        @JsonProperty("companyName")
        val companyName: String = ""
)
