package unnamed

/**
 * View driven by presenter events: loading, content, error, empty and retry states
 */
interface LoaderView<P : BiometricPromptCallback<*>> : PresenterHolder<P> {
    /**
     * Triggers loading View
     */
    fun showLoader()

    /**
     * Triggers Error View
     */
    fun showError(newState: ErrorInfo)

    /**
     * Triggers Content View
     */
    fun showContent()

    /**
     * Triggers Empty configuration view
     */
    fun showEmpty()

    /**
     * "Erase" Empty configuration from screen
     */
    fun hideEmpty()

    /**
     * Triggers Retriable Error View
     */
    fun showRetry()

    /**
     * "Erase" Retriable Error View
     */
    fun hideRetry()

    /**
     * "Erase" Product's content from View
     */
    fun hideContent()

    /**
     * Hides loading View; [onBindProducer] is optional
     */
    fun hideLoader(onBindProducer: (() -> Unit)? = null)
}
