/*
 * Callback that puts a ContentLoadingProgressBar into its error state with the loading-error
 * string; AccountSpecificationError passes it to ContentLoader.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.specifications

import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar
import unnamed.StringRes

internal object ShowLoaderErrorAction : (ContentLoadingProgressBar) -> Unit {

    override fun invoke(loader: ContentLoadingProgressBar) {
        loader.showErrorRes(StringRes.loading_error_text)
    }
}
