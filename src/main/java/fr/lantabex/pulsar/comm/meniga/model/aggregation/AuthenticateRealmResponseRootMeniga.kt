package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Racine de la réponse de Meniga à une demande d'authentifier un compte.
 */
data class AuthenticateRealmResponseRootMeniga @JsonCreator constructor(
        @JsonProperty("data") val data: AuthenticateRealmResponseMeniga?
) : MenigaResource
