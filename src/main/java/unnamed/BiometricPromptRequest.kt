package unnamed

import androidx.biometric.BiometricPrompt

/**
 * What a SecurPass screen needs to show a biometric prompt: the callback that receives the result,
 * the texts of the prompt and the signature to unlock.
 */
class BiometricPromptRequest(
    val authenticationCallback: BiometricPrompt.AuthenticationCallback,
    val promptInfo: BiometricPrompt.PromptInfo,
    val cryptoObject: BiometricPrompt.CryptoObject
)
