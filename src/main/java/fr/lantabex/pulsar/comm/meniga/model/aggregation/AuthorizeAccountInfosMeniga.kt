package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.model.KeyValueMeniga

/**
 * Informations d'un compte utilisé pour les services d'aggregation Meniga.
 */
data class AuthorizeAccountInfosMeniga @JsonCreator constructor(
        @JsonProperty("accountParameters") val accountParameters: List<KeyValueMeniga>?,
        @JsonProperty("name") val name: String?,
        @JsonProperty("accountIdentifier") val accountIdentifier: String?,
        @JsonProperty("accountTypeId") val accountTypeId: Int?
)
