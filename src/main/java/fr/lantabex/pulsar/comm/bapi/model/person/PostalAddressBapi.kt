/*
 * Describes a postal address as a Jackson-bound value extending HalSingleResource, where every
 * property is read and written under one identical JSON key through both the constructor and
 * getter annotations.
 */
package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Omitted arguments default to empty objects and empty strings rather than null, so Kotlin callers
 * get non-null placeholders; every type stays nullable, so deserialized data can still hold null,
 * and checkDate stays raw text.
 */
data class PostalAddressBapi @JsonCreator constructor(
    @JsonProperty("addressId") @get:JsonProperty("addressId") val addressId: IdBapi? = IdBapi(),
    @JsonProperty("addressType") @get:JsonProperty("addressType") val addressType: ShortTypologyBapi? = ShortTypologyBapi("", ""),
    @JsonProperty("address") @get:JsonProperty("address") val address: AddressBapi? = AddressBapi(),
    @JsonProperty("town") @get:JsonProperty("town") val town: String? = "",
    @JsonProperty("townLabel") @get:JsonProperty("townLabel") val townLabel: String? = "",
    @JsonProperty("checkDate") @get:JsonProperty("checkDate") val checkDate: String? = "",
    @JsonProperty("checkStatus") @get:JsonProperty("checkStatus") val checkStatus: ShortTypologyBapi? = ShortTypologyBapi("", "")
) : HalSingleResource()
