/*
 * Defines the states that BiometricAuthenticationManager emits through biometricState.
 */
package fr.lantabex.pulsar.login.domain.biometric

import javax.crypto.Cipher
import unnamed.BiometricStatus

sealed interface BiometricState {
    object Idle : BiometricState
    object Disabled : BiometricState
    /**
     * Carries the cipher used at enrollment.
     */
    data class EnrollmentSuccess(val cipher: Cipher) : BiometricState
    data class RecognitionSuccess(val password: String) : BiometricState {
        // The password is masked so that state logging never prints it
        override fun toString(): String = "RecognitionSuccess(password=****)"
    }
    object Failed : BiometricState
    /**
     * type is set only by the screen-lock or hardware check; other errors leave it null.
     */
    data class Error(val message: String, val type: BiometricStatus? = null) : BiometricState
    object Locked : BiometricState
}
