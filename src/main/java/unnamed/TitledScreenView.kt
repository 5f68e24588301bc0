/*
 * Adds back navigation and title display to a BiometricPromptCallback view over ProgressView2.
 */
package unnamed

interface TitledScreenView : BiometricPromptCallback<ProgressView2> {
    fun navigateBack()

    fun showTitle(title: String)
}
