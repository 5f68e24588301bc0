package unnamed

/**
 * A view that can switch its loading indicator and reset its state.
 */
interface LimitLoadingView : PresenterHolder<ModificationLimitListener> {
    fun setLoading(loading: Boolean)
    fun clearState()
}
