/*
 * Holds one folder entry of DematsInfo.collects: its IdentifierWapi, a label, and
 * natureDossierVente as a raw string.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi

/**
 * natureDossierVente stays a String here; NatureDossierVente.getNatureDossierVenteFromCode can map
 * it, for example "20" to CONSO and an unknown code to OTHER.
 */
data class FolderDematInfo @JsonCreator constructor(
    @JsonProperty("idDossier")
    @get:JsonProperty("idDossier")
    val idDossier: IdentifierWapi? = null,
    @JsonProperty("libelleDossier")
    @get:JsonProperty("libelleDossier")
    val libelleDossier: String? = null,
    @JsonProperty("natureDossierVente")
    @get:JsonProperty("natureDossierVente")
    val natureDossierVente: String? = null,
) : HalResource()
