package unnamed

/**
 * Biometric enrolment screen: the biometric prompt, the message shown while the key is enrolled
 * and the errors, for a PresenterHolder of BiometricEnrolmentPresenterContract.
 */
internal interface BiometricEnrolmentView : PresenterHolder<BiometricEnrolmentPresenterContract> {
  public fun showBiometricPrompt(biometricPromptModel: BiometricPromptRequest)

  public fun cancelAuthentication()

  public fun showErrorMessage()

  public fun hideLoading()

  public fun showGenericError()
}
