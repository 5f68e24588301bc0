/*
 * Carries a contact request whose JSON uses French property names, plus optional file data given
 * as a string alongside its MIME type, file name and document name.
 */
package fr.lantabex.pulsar.sdkblue.datasource.mapi.model.contact

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.sdkblue.datasource.mapi.model.profile.CodeLabelTypeMapi

/**
 * Each property is annotated on both the constructor parameter and the getter, so the same JSON
 * name applies when reading and when writing; every field defaults to null.
 */
data class ContactForm(@JsonProperty("mail") @get:JsonProperty("mail") val mail: String? = null,
                       @JsonProperty("sujet") @get:JsonProperty("sujet") val subject: CodeLabelTypeMapi = CodeLabelTypeMapi(),
                       @JsonProperty("message") @get:JsonProperty("message") val message: String? = null,
                       @JsonProperty("fichier") @get:JsonProperty("fichier") val file: String? = null,
                       @JsonProperty("typeMime") @get:JsonProperty("typeMime") val mimeType: String? = null,
                       @JsonProperty("nomFichier") @get:JsonProperty("nomFichier") val fileName: String? = null,
                       @JsonProperty("nomDocument") @get:JsonProperty("nomDocument") val documentName: String? = null
)
