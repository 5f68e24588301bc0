/*
 * Splits a customer synthesis view into two nullable parts, its identification and its subscriber
 * information, each read and written under a JSON key of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersynthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CustomerSynthesisView @JsonCreator constructor(
        @JsonProperty("identification") @get:JsonProperty("identification") val identification: CustomerSynthesisViewIdentification? = null,
        @JsonProperty("subscriberInformations") @get:JsonProperty("subscriberInformations") val subscriberInformations: CustomerSynthesisViewInformations? = null
)
