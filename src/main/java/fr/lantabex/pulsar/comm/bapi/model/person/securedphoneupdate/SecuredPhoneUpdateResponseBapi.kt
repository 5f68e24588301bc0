package fr.lantabex.pulsar.comm.bapi.model.person.securedphoneupdate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Entité de réponse détaillée d'une modification de téléphone sécurisée (entité bapi)
 */
data class SecuredPhoneUpdateResponseBapi @JsonCreator constructor(
        @JsonProperty("securedPhoneUpdateRequest")
        val securedPhoneUpdateRequest: SecuredPhoneUpdateBapi? = null
) : HalSingleResource()
