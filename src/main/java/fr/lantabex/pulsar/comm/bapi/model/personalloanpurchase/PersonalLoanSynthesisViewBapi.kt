/*
 * Groups the three blocks of a personal loan synthesis view, identification, folder
 * characteristics and proposal characteristics, each read by its own class and nested under its
 * JSON key.
 */
package fr.lantabex.pulsar.comm.bapi.model.personalloanpurchase

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Any block may be absent and is then null.
 */
data class PersonalLoanSynthesisViewBapi(
    @JsonProperty("identification")
    @get:JsonProperty("identification")
    val identification: IdentificationBapi? = null,

    @JsonProperty("personalLoanFolderCharacteristics")
    @get:JsonProperty("personalLoanFolderCharacteristics")
    val personalLoanFolderCharacteristics: PersonalLoanFolderCharacteristicsBapi? = null,

    @JsonProperty("proposalCharacteristics")
    @get:JsonProperty("proposalCharacteristics")
    val proposalCharacteristics: ProposalLoanCharacteristicsBapi? = null
) : HalSingleResource()
