/*
 * Identifies the user of a card in the v2 view by a profile code and a short typology, both bound
 * by Jackson to keys of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Extends HalSingleResource, unlike CardHolderBapi. Both fields are nullable and stay null when
 * their key is absent.
 */
class CardUserBapi @JsonCreator constructor(
    @JsonProperty("cardUserProfileCode") @get:JsonProperty("cardUserProfileCode") val cardUserProfileCode: String? = null,
    @JsonProperty("cardUserType") @get:JsonProperty("cardUserType") val cardUserType: ShortTypologyBapi? = null
) : HalSingleResource()
