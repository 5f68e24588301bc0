package unnamed

import androidx.biometric.BiometricPrompt

/**
 * What a BiometricPrompt needs to authenticate: the callback, the prompt texts and the cipher that
 * the authentication unlocks.
 */
data class PromptBundle(
    val callback: BiometricPrompt.AuthenticationCallback,
    val promptInfo: BiometricPrompt.PromptInfo,
    val cryptoObject: BiometricPrompt.CryptoObject
)
