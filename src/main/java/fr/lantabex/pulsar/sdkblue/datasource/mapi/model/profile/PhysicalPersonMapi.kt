/*
 * Jackson-bound person identity; each JSON key maps to a nullable field that defaults to null.
 */
package fr.lantabex.pulsar.sdkblue.datasource.mapi.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PhysicalPersonMapi @JsonCreator constructor(
    @JsonProperty("civilite")
    val civility: CodeLabelTypeMapi? = null,
    @JsonProperty("nomMarital")
    val maritalName: String? = null,
    @JsonProperty("nomPatronymique")
    val patronymicName: String? = null,
    @JsonProperty("prenom")
    val firstName: String? = null
) {

    /**
     * The marital name is used unless it is null or blank; otherwise the patronymic name is
     * returned, even if that is null or blank.
     */
    fun getLastname(): String? = maritalName?.takeIf { it.isNotBlank() } ?: patronymicName

}
