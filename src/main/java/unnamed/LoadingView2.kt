/*
 * Extends the web view presenter contract with a way to hide loading.
 */
package unnamed

interface LoadingView2 : WebViewPresenterContract {
    fun hideLoading()
}
