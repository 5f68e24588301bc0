/*
 * Maps one purchase proposal action view between JSON and Kotlin: its identification, its proposal
 * and purchase folder characteristics, two text fields and a list of user actions. Each property
 * is nullable and defaults to null, so a key missing from the input leaves that property null.
 */
package fr.lantabex.pulsar.comm.bapi.model.purchasefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Each key sits on both the constructor parameter and the getter, so reading and writing use the
 * same key; this matters where a key differs from its property, as "identification" maps to
 * purchaseProposalActionViewIdentity.
 */
data class PurchaseProposalActionViewItemBapi @JsonCreator constructor(

    @JsonProperty("identification")
    @get:JsonProperty("identification")
    val purchaseProposalActionViewIdentity: PurchaseProposalActionViewIdentificationBapi? = null,

    @JsonProperty("proposalCharacteristics")
    @get:JsonProperty("proposalCharacteristics")
    val proposalCharacteristics: ProposalCharacteristicsBapi? = null,

    @JsonProperty("purchaseFolderCharacteristics")
    @get:JsonProperty("purchaseFolderCharacteristics")
    val purchaseFolderCharacteristics: PurchaseFolderCharacteristicsBapi? = null,

    @JsonProperty("expiryDateSubscriberAction")
    @get:JsonProperty("expiryDateSubscriberAction")
    val expiryDateSubscriberAction: String? = null,

    @JsonProperty("additionalInformationUserAction")
    @get:JsonProperty("additionalInformationUserAction")
    val additionalInformationUserAction: String? = null,

    @JsonProperty("userActions")
    @get:JsonProperty("userActions")
    val userActions: List<UserActionsBapi>? = null
) : HalSingleResource()
