/*
 * Jackson-bound value with the characteristics of a peer-to-peer adhesion; every property is
 * nullable and defaults to null, so any JSON key that is absent leaves its property null.
 */
package fr.lantabex.pulsar.comm.bapi.model.paylibptop

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Two properties bind to differently named JSON keys: maxUnitaryTransferAmount fills amount and
 * paylibP2PAdhesionType fills adhesionType.
 */
data class PaylibCheckCharacteristicsBapi @JsonCreator constructor(
        @JsonProperty("adhesionId")
        val adhesionId: IdBapi? = null,
        @JsonProperty("activationIndicator")
        val activationIndicator: Boolean? = null,
        @JsonProperty("maxUnitaryTransferAmount")
        val amount: AmountBapi? = null,
        @JsonProperty("phoneNumber")
        val phoneNumber: String? = null,
        @JsonProperty("accountId")
        val accountId: String? = null,
        @JsonProperty("paylibP2PAdhesionType")
        val adhesionType: PaylibPtoPAdhesionTypeBapi? = null
)
