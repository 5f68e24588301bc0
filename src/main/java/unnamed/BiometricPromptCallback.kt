/*
 * A presenter contract that is handed a nullable biometric prompt and can cancel it.
 */
package unnamed

import androidx.biometric.BiometricPrompt

interface BiometricPromptCallback<V> : ViewPresenter<V> {
    fun setBiometricPrompt(prompt: BiometricPrompt?)
    fun cancelPrompt()
}
