/*
 * Models one item of the response when tray views are read by a tray view id. Jackson builds it
 * through the annotated constructor, mapping each JSON key to the property of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * All five properties are nullable, so a key missing from the JSON leaves that property null. The
 * class also takes on whatever HalResource declares.
 */
data class ReadDecisionOperationTraysViewByDecisionOperationTrayViewIdV1ResponseItemBapi @JsonCreator constructor(

    @JsonProperty(value = "identification")
    @get:JsonProperty(value = "identification")
    val identification: DecisionOperationTrayViewIdentificationBapi?,
    @JsonProperty(value = "identity")
    @get:JsonProperty(value = "identity")
    val identity: DecisionOperationTrayViewIdentityBapi?,
    @JsonProperty(value = "operationSupplied")
    @get:JsonProperty(value = "operationSupplied")
    val operationSupplied: String?,
    @JsonProperty(value = "financialOperation")
    @get:JsonProperty(value = "financialOperation")
    val financialOperation: DecisionOperationTrayViewFinancialOperationBapi?,
    @JsonProperty(value = "addingBeneficiary")
    @get:JsonProperty(value = "addingBeneficiary")
    val addingBeneficiary: DecisionOperationTrayViewAddingBeneficiaryBapi?
) : HalResource()
