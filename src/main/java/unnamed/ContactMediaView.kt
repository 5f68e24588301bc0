/*
 * View contract: fetch consent document, show loading, error, retry.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

interface ContactMediaView {
    fun getConsentDocument(): Completable

    fun showError()

    fun showLoading()

    fun hideLoading()

    fun onRetry()
}
