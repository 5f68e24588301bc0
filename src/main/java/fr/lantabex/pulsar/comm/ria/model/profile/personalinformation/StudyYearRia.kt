/*
 * One selectable study year from the yearsOfStudy list, bound by its id, title and isSelected
 * keys.
 */
package fr.lantabex.pulsar.comm.ria.model.profile.personalinformation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When the flag is absent from the JSON, isSelected is null, which is distinct from false.
 */
class StudyYearRia
@JsonCreator
constructor(
        @JsonProperty("id") @get:JsonProperty("id") val id: Int? = null,
        @JsonProperty("title") @get:JsonProperty("title") val title: String? = null,
        @JsonProperty("isSelected") @get:JsonProperty("isSelected") val isSelected: Boolean? = null
)
