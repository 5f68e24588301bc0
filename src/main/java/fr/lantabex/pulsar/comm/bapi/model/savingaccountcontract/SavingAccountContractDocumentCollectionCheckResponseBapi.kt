/*
 * Top-level response body that nests one check result under the key documentCollectionCheck. A
 * body without that key deserializes with the field null.
 */
package fr.lantabex.pulsar.comm.bapi.model.savingaccountcontract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class SavingAccountContractDocumentCollectionCheckResponseBapi @JsonCreator constructor(@JsonProperty("documentCollectionCheck") @get:JsonProperty("documentCollectionCheck") val documentCollectionCheck: SavingAccountContractDocumentCollectionCheckBapi? = null) : HalSingleResource()
