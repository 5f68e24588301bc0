/*
 * Holds one parameter description that Jackson builds from JSON through the annotated constructor.
 * Every property is nullable and defaults to null, so keys absent from the input leave fields
 * unset. The drop-down choices arrive as a single JSON-encoded string, which parseDropDownValues
 * decodes only when it is called rather than at deserialization time.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

data class ParameterDescriptionMeniga @JsonCreator constructor(
        @JsonProperty("name") val name: String? = null,
        @JsonProperty("displayName") val displayName: String? = null,
        @JsonProperty("regularExpression") val regularExpression: String? = null,
        @JsonProperty("minLength") val minLength: Int? = null,
        @JsonProperty("maxLength") val maxLength: Int? = null,
        @JsonProperty("isPassword") val isPassword: Boolean? = null,
        @JsonProperty("isHidden") val isHidden: Boolean? = null,
        @JsonProperty("isDropDown") val isDropDown: Boolean? = null,
        @JsonProperty("dropDownValues") val dropDownValues: String? = null,
        @JsonProperty("parentId") val parentId: String? = null,
        @JsonProperty("canSave") val canSave: Boolean? = null,
        @JsonProperty("isEncrypted") val isEncrypted: Boolean? = null,
        @JsonProperty("isIdentity") val isIdentity: Boolean? = null,
        @JsonProperty("authenticationUrl") val authenticationUrl: String? = null,
        @JsonProperty("inputType") val inputType: String? = null,
        @JsonProperty("isRequired") val isRequired: Boolean? = null
) {
    // Parses the JSON-encoded drop-down values into (name, value) pairs, skipping entries with an empty name or value.
    @Throws(JsonProcessingException::class)
    fun parseDropDownValues(): List<Pair<String, String>> {
        // A null string returns an empty list without creating a mapper.
        return if (dropDownValues == null) {
            emptyList()
        } else {

            // A new mapper is built on every call, and nothing is cached between calls.
            val objectMapper = ObjectMapper()
            // The anonymous TypeReference keeps the generic List element type, so Jackson builds
            // DropdownDataMeniga items; malformed JSON propagates as the declared
            // JsonProcessingException.
            objectMapper.readValue(dropDownValues, object : TypeReference<List<DropdownDataMeniga>>() {})
                    .map { dropDownValue ->
                        val name = dropDownValue.name ?: ""
                        // A null name or value becomes an empty string so the filter drops it:
                        // {name "A", value null} maps to ("A", "") and is discarded.
                        val value = dropDownValue.value ?: ""

                        name to value
                    }
                    .filter { (name, value) -> name.isNotEmpty() && value.isNotEmpty() }
        }
    }
}
