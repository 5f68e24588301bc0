package unnamed

/**
 * Dialog view contract: shows a summary, toggles enabled and loading state, closes.
 */
interface OperationView2 : PresenterHolder<OutbandValidationView> {
    fun showDialog(summary: UserPreferencesSummary)
    fun close()
    fun setEnabled(enabled: Boolean)
    fun setLoading(loading: Boolean)

    /** Shows the error of a failed load. */
    fun displayError(throwable: Throwable)
}
