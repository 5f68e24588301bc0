/*
 * Maps each sex value to its one-letter code, "M", "F" or "X", and a text key.
 */
package fr.lantabex.pulsar.sdk.domain.model.physicalperson

import unnamed.TextKeys

enum class CivilStatusSex(val code: String, val textResource: Int) {
    SEX_MALE("M", TextKeys.civil_status_sex_male),
    SEX_FEMALE("F", TextKeys.civil_status_sex_female),
    SEX_INDETERMINATE("X", TextKeys.civil_status_sex_indeterminate),
}
