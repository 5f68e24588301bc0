/*
 * Lists civilities, each with a code, an abbreviated label and a TextKeys resource for its full
 * text.
 */
package fr.lantabex.pulsar.sdk.domain.model.physicalperson

import unnamed.TextKeys

enum class CivilStatusCivility(val code: String, val shortLabel: String, val textResource: Int) {
    CIVILITY_MR("1", "M", TextKeys.civilityMr),
    CIVILITY_MLLE("2", "Mlle", TextKeys.civilityMlle),
    CIVILITY_MME("3", "Mme", TextKeys.civilityMme),
    CIVILITY_INDETERMINATE("X", "Ind", TextKeys.civilityIndeterminate)
}
