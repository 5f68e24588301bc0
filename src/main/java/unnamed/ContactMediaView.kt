package unnamed

/**
 * Each showLoading is expected to be paired with hideLoading, since loading has no toggle here.
 */
interface ContactMediaView {
    fun getConsentDocument(): lm1

    fun showError()

    fun showLoading()

    fun hideLoading()

    fun onRetry()
}
