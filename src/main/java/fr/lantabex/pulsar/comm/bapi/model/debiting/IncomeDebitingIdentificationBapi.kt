package fr.lantabex.pulsar.comm.bapi.model.debiting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 *  Identifiant du mandat de prélèvement
 * @param incomeDebitingId est l'identifiant du mandat de prélèvement
 */
data class IncomeDebitingIdentificationBapi @JsonCreator constructor(
        @JsonProperty("incomeDebitingId") val incomeDebitingId: IdBapi?
)
