package unnamed

/**
 * A view that can switch its loading indicator and reset its state.
 */
interface LimitLoadingView : PresenterHolder<ModificationLimitResultPresenterContract> {
    fun setLoading(loading: Boolean)
    fun clearState()
}
