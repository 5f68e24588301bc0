package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ValueUnitWapi

/** Eligibilite au retrait sans carte et jetons associes **/
data class SmartWithdrawalInformationWapi @JsonCreator constructor(
    @JsonProperty("statutEligibilite") @get:JsonProperty("statutEligibilite") val statutEligibilite: CodeLabelTypeWapi? = null,
    @JsonProperty("nbJeton") @get:JsonProperty("nbJeton") val nbJeton: Int? = null,
    @JsonProperty("nbJetonActif") @get:JsonProperty("nbJetonActif") val nbJetonActif: Int? = null,
    @JsonProperty("plafondRetrait") @get:JsonProperty("plafondRetrait") val plafondRetrait: ValueUnitWapi? = null,
    @JsonProperty("periodeRetrait") @get:JsonProperty("periodeRetrait") val periodeRetrait: PeriodeRetraitWapi? = null,
    @JsonProperty("_embedded") @get:JsonProperty("_embedded") val embeddedAccountsWapi: SmartWithdrawalAccountsWapi? = null
) : HalResource()
