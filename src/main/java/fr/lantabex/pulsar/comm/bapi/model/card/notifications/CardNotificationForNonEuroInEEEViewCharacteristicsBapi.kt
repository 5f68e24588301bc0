/*
 * Descriptive card data in the view: masked card number, product label, visual id, holder name,
 * status typology and the notification indicator.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Visual id and status reuse the shared IdBapi and ShortTypologyBapi models; every field is
 * nullable and defaults to null when its key is missing.
 */
class CardNotificationForNonEuroInEEEViewCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("primaryAccountNumberMask")
    val primaryAccountNumberMask: String? = null,
    @JsonProperty("productLabel")
    val productLabel: String? = null,
    @JsonProperty("visualId")
    val visualId: IdBapi? = null,
    @JsonProperty("cardHolderName")
    val cardHolderName: String? = null,
    @JsonProperty("cardStatusType")
    val cardStatusType: ShortTypologyBapi? = null,
    @JsonProperty("notificationForNonEuroInEEEIndicator")
    val notificationForNonEuroInEEEIndicator: Boolean? = null
) : HalSingleResource()
