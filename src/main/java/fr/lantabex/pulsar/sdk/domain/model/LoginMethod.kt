/*
 * A closed set of singleton login methods, so a `when` over them needs no else branch.
 */
package fr.lantabex.pulsar.sdk.domain.model

sealed interface LoginMethod {

    object Password : LoginMethod
    object Sms : LoginMethod

    object Email : LoginMethod
    object SecurPass : LoginMethod
    object Emv : LoginMethod
    object Unknown : LoginMethod
}
