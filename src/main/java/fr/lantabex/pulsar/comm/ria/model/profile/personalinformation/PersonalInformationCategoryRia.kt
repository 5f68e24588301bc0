/*
 * Describes one selectable category and its nested specialties. Matching getter annotations keep
 * each JSON key the same on both parse and output.
 */
package fr.lantabex.pulsar.comm.ria.model.profile.personalinformation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each specialty holds its own categories list of this same type, so parsed JSON can nest
 * categories and specialties to any depth.
 */
class PersonalInformationCategoryRia
@JsonCreator
constructor(
        @JsonProperty("categoryId") @get:JsonProperty("categoryId") val categoryId: Int? = null,
        @JsonProperty("categoryTitle") @get:JsonProperty("categoryTitle") val categoryTitle: String? = null,
        @JsonProperty("shouldAskForAlternation") @get:JsonProperty("shouldAskForAlternation") val shouldAskForAlternation: Boolean? = null,
        @JsonProperty("isSelected") @get:JsonProperty("isSelected") val isSelected: Boolean? = null,
        @JsonProperty("specialties") @get:JsonProperty("specialties") val specialties: List<PersonalInformationSpecialityRia>? = null
)
