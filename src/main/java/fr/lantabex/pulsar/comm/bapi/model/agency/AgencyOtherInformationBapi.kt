/*
 * Holds an agency's free-text local information, read from and written to JSON under the key
 * localInformation.
 */
package fr.lantabex.pulsar.comm.bapi.model.agency

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AgencyOtherInformationBapi @JsonCreator constructor(

    @param:JsonProperty("localInformation")
    @get:JsonProperty("localInformation")
    val localInformation: String? = null
)
