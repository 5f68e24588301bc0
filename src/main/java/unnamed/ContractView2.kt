package unnamed

/** View contract */
interface ContractView2 : PresenterHolder<ActivateBiometricPresenterContract> {

  /**
   * Counterpart to showModal; hides the modal that showModal displayed.
   */
  fun hideModal()

  fun showModal(biometricPromptModel: BiometricPromptRequest)

  /** Called to hide loader */
  fun hideLoader()

  /** Called to show loader */
  fun showLoader()

  fun refresh()

  fun showSuccess()
}
