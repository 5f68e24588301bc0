/*
 * Jackson model extending HalResource, so it carries that base type's content alongside its own
 * fields. It nests IdentifierWapi, CodeLabelTypeWapi and ClientWapi models and keeps
 * dateDerniereConnexion as an unparsed string. Every field is nullable and defaults to null.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi

/**
 * A missing key yields null for that field rather than a failure, so callers must null-check each
 * field, including the nested client.
 */
data class ProfileWapi @JsonCreator constructor(
    @JsonProperty("idAbonne")
    @get:JsonProperty("idAbonne")
    val idAbonne: IdentifierWapi? = null,
    @JsonProperty("dateDerniereConnexion")
    @get:JsonProperty("dateDerniereConnexion")
    val dateDerniereConnexion: String? = null,
    @JsonProperty("habilitations")
    @get:JsonProperty("habilitations")
    val habilitations: List<String>? = null,
    @JsonProperty("typeAbonnement")
    @get:JsonProperty("typeAbonnement")
    val typeAbonnement: String? = null,
    @JsonProperty("typeAbonnementSegment")
    @get:JsonProperty("typeAbonnementSegment")
    val typeAbonnementSegment: String? = null,
    @JsonProperty("typeAbonnementSegmentInternet")
    @get:JsonProperty("typeAbonnementSegmentInternet")
    val typeAbonnementSegmentInternet: String? = null,
    @JsonProperty("typeProfilAbonnement")
    @get:JsonProperty("typeProfilAbonnement")
    val typeProfilAbonnement: CodeLabelTypeWapi? = null,
    @JsonProperty("client")
    @get:JsonProperty("client")
    val client: ClientWapi? = null,
) : HalResource()
