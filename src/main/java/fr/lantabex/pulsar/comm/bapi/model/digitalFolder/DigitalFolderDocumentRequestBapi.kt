/*
 * Maps one document request's JSON to three optional parts: its links, identification and
 * identity. Jackson builds each part as a nested object from the key of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Every parameter defaults to null, so Jackson accepts objects that lack any of the three keys and
 * does not fail on them.
 */
data class DigitalFolderDocumentRequestBapi @JsonCreator constructor(
        @param:JsonProperty("documentRequestLinks")
        @get:JsonProperty("documentRequestLinks")
        val documentRequestLinks: DigitalFolderDocumentRequestLinksBapi? = null,
        @param:JsonProperty("identification")
        @get:JsonProperty("identification")
        val identification: DigitalFolderIdentificationBapi? = null,
        @param:JsonProperty("identity")
        @get:JsonProperty("identity")
        val identity: DigitalFolderIdentityBapi? = null
) : HalSingleResource()
