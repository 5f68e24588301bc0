/*
 * Holds a home loan folder as read from JSON, grouping identification, project, financial plan,
 * property and several typology codes into one immutable value. Each field is nullable, so a
 * missing JSON key leaves that part absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.homeloan

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * When built from Kotlin without them, the two date fields default to an empty string and every
 * other field to null. A caller testing dates only for null will treat those defaults as present.
 * The dates stay as raw strings and are not parsed.
 */
data class HomeLoanFolderBapi @JsonCreator constructor(
    @JsonProperty("identification")
    val identification: IdentificationBapi? = null,
    @JsonProperty("project")
    val project: ProjectBapi? = null,
    @JsonProperty("financialPlan")
    val financialPlan: FinancialPlanBapi? = null,
    @JsonProperty("property")
    val property: PropertyBapi? = null,
    @JsonProperty("status")
    val status: ShortTypologyBapi? = null,
    @JsonProperty("statusDate")
    val statusDate: String? = "",
    @JsonProperty("creationDate")
    val creationDate: String? = "",
    @JsonProperty("salesModeType")
    val salesModeType: ShortTypologyBapi? = null,
    @JsonProperty("prescriberIndicator")
    val prescriberIndicator: Boolean?=null,
    @JsonProperty("lawType")
    val lawType: ShortTypologyBapi?=null
)
