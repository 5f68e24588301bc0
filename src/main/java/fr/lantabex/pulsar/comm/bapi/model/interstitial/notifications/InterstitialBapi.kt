/*
 * Maps an interstitial JSON object onto five optional parts, nesting the settings, identification
 * and supplied-data types declared alongside it.
 */
package fr.lantabex.pulsar.comm.bapi.model.interstitial.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Every property is nullable and defaults to null; deadlineDate stays an unparsed String, and
 * suppliedDatas can be null rather than an empty list.
 */
data class InterstitialBapi @JsonCreator constructor(
    @JsonProperty("deadlineDate")
    val deadlineDate: String? = null,
    @JsonProperty("interstitialStatusType")
    val interstitialStatusType: ShortTypologyBapi? = null,
    @JsonProperty("settings")
    val settings: InterstitialSettingsBapi? = null,
    @JsonProperty("identification")
    val identification: InterstitialIdentificationBapi? = null,
    @JsonProperty("suppliedDatas")
    val suppliedDatas: List<InterstitialSuppliedDataBapi>? = null
)
