/*
 * Holds the description of a home-loan property as a JSON object read and written by Jackson.
 * Type, use and condition are typed values, the location is an address, a town label and a town
 * value, and the size is given as living space and housing and room counts.
 */
package fr.lantabex.pulsar.comm.bapi.model.homeloan

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.person.AddressBapi

/**
 * The annotations on each constructor parameter bind JSON keys when reading, and the getter
 * annotations give the same names when writing. When built in Kotlin without arguments, every
 * property but townLabel starts as null.
 */
data class PropertyBapi @JsonCreator constructor(
    @JsonProperty("propertyType") @get:JsonProperty("propertyType") val propertyType: ShortTypologyBapi? = null,
    @JsonProperty("propertyUseType") @get:JsonProperty("propertyUseType") val propertyUseType: ShortTypologyBapi? = null,
    @JsonProperty("propertyConditionType") @get:JsonProperty("propertyConditionType") val propertyConditionType: ShortTypologyBapi? = null,
    @JsonProperty("address") @get:JsonProperty("address") val address: AddressBapi? = null,
    @JsonProperty("townLabel") @get:JsonProperty("townLabel") val townLabel: String? = "",
    @JsonProperty("town") @get:JsonProperty("town") val town: ShortTypologyBapi? = null,
    @JsonProperty("livingSpace") @get:JsonProperty("livingSpace") val livingSpace: Int? = null,
    @JsonProperty("housingCount") @get:JsonProperty("housingCount") val housingCount: Int? = null,
    @JsonProperty("housingRoomCount") @get:JsonProperty("housingRoomCount") val housingRoomCount: Int? = null
)
