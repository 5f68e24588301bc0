/*
 * Ties each politically exposed status to a one-character code and a text key; codes "1" to "3"
 * are digits, while NOT_KNOWN uses the letter "Z".
 */
package fr.lantabex.pulsar.sdk.domain.model.physicalperson

import unnamed.TextKeys

enum class CivilStatusPoliticallyExposedCode(val code: String, val textResource: Int) {
    NO_POLITICALLY_EXPOSED("1", TextKeys.civil_status_politically_exposed_code_no_politically_exposed),
    POLITICALLY_EXPOSED("2", TextKeys.civil_status_politically_exposed_code_politically_exposed),
    LINKED_TO_POLITICALLY_EXPOSED_PERSON("3", TextKeys.civil_status_politically_exposed_code_linked_to_politically_exposed_person),
    NOT_KNOWN("Z", TextKeys.civil_status_politically_exposed_code_not_known),
}
