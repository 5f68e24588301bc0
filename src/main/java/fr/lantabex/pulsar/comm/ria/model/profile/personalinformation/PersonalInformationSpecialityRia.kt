/*
 * One specialty inside a category, with its own nested categories list; getter annotations reuse
 * each JSON key on output.
 */
package fr.lantabex.pulsar.comm.ria.model.profile.personalinformation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Id and flag use boxed nullable types, so an absent id stays null rather than becoming 0.
 */
class PersonalInformationSpecialityRia
@JsonCreator
constructor(
        @JsonProperty("id") @get:JsonProperty("id") val id: Int? = null,
        @JsonProperty("title") @get:JsonProperty("title") val title: String? = null,
        @JsonProperty("isSelected") @get:JsonProperty("isSelected") val isSelected: Boolean? = null,
        @JsonProperty("categories") @get:JsonProperty("categories") val categories: List<PersonalInformationCategoryRia>? = null
)
