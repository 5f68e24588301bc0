/*
 * Screen states, initial and ready, emitted as UiResult values.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.securpass

import unnamed.UiResult

sealed interface SecurPassState : UiResult {
    object InitialState : SecurPassState
    object ReadyState : SecurPassState
}
