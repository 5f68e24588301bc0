package unnamed

/**
 * Adds back navigation and a title to the inherited callback contract.
 */
internal interface TitledScreenView : BiometricPromptCallback<ProgressView2> {
    fun navigateBack()

    fun showTitle(title: String)
}
