/*
 * Gives four relation types the single-digit codes "0" to "3", each paired with the text key shown
 * for it.
 */
package fr.lantabex.pulsar.sdk.domain.model.physicalperson

import unnamed.TextKeys

enum class CivilStatusRelationType(val code: String,val textResource: Int) {
    TYPE_0("0",TextKeys.civil_status_relation_type_0),
    TYPE_1("1", TextKeys.civil_status_relation_type_1),
    TYPE_2("2", TextKeys.civil_status_relation_type_2),
    TYPE_3("3", TextKeys.civil_status_relation_type_3),
}
