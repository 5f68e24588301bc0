/*
 * Maps scenario-state codes to constants; lookup compares codes exactly and returns OTHER when
 * none match.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures

enum class EtatScenario(val code: String) {
    PROPOSITION("01"),
    SIGNATURE("15"),
    COLLECT("16"),
    OTHER("");

    companion object {
        fun getEtatScenarioFromCode(code: String): EtatScenario {
            return values().find { it.code == code } ?: OTHER
        }
    }
}
