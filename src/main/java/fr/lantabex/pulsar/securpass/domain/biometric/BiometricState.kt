/*
 * Outcomes a biometric flow reports: enrollment with the encoded public key, recognition carrying
 * the crypto object, typed errors, and four payload-free states.
 */
package fr.lantabex.pulsar.securpass.domain.biometric

import android.annotation.SuppressLint
import androidx.biometric.BiometricPrompt
import unnamed.BiometricErrorType

@SuppressLint("RestrictedApi")
sealed interface BiometricState {
    data class EnrollmentSuccess(val publicKey: ByteArray?) : BiometricState {
        /**
         * Hashes the key bytes by content, so two instances holding equal bytes hash alike; a null
         * key hashes to 0.
         */
        override fun hashCode(): Int {
            return publicKey?.contentHashCode() ?: 0
        }
    }

    data class RecognitionSuccess(val cryptoObject: BiometricPrompt.CryptoObject) : BiometricState

    data class Error(val message: String, val type: BiometricErrorType? = null) : BiometricState
    object Cancelled : BiometricState

    object Disabled : BiometricState
    object Lockout : BiometricState
    object Failed : BiometricState
}
