/*
 * Maps an eligibility status to its string code; only one status is defined.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.eligibilityproduct

enum class EligibilityProductEnum(val code: String) {
    ELIGIBLE("01")            //	Eligible au produit
}
