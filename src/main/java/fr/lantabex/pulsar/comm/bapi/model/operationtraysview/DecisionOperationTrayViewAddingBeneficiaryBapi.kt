/*
 * Carries one optional beneficiary group label, read and written by Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent or null label gives null.
 */
data class DecisionOperationTrayViewAddingBeneficiaryBapi @JsonCreator
constructor(@JsonProperty("beneficiaryGroupLabel") @get:JsonProperty("beneficiaryGroupLabel") val beneficiaryGroupLabel: String?)
