package fr.lantabex.pulsar.comm.bapi.model.debiting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Caractéristiques du consentement
 * @param consentmentId est l'identifiant de consentement
 * @param actionType est le type de validation du consentement
 * @param actionValidateIndicator est l'indicateur de code action pour validation du consentement
 * @param actionRefuseIndicator est l'indicateur de code action pour refus du consentement
 */
data class IncomeDebitingConsentmentInformationsBapi @JsonCreator constructor(
        @JsonProperty("consentmentId") val consentmentId: IdBapi? = null,
        @JsonProperty("actionType") val actionType: ShortTypologyBapi?,
        @JsonProperty("actionValidateIndicator") val actionValidateIndicator: Boolean? = null,
        @JsonProperty("actionRefuseIndicator") val actionRefuseIndicator: Boolean? = null
)
