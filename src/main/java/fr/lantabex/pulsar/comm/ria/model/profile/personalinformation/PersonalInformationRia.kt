/*
 * Top-level personal information payload holding the category tree and the list of study years;
 * either list is null when its key is absent.
 */
package fr.lantabex.pulsar.comm.ria.model.profile.personalinformation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Inherits from HalSingleResource, built through its no-argument constructor.
 */
class PersonalInformationRia@JsonCreator
constructor(
        @JsonProperty("categories") @get:JsonProperty("categories") val categories: List<PersonalInformationCategoryRia>? = null,
        @JsonProperty("yearsOfStudy") @get:JsonProperty("yearsOfStudy") val yearsOfStudy: List<StudyYearRia>? = null
) : HalSingleResource()
