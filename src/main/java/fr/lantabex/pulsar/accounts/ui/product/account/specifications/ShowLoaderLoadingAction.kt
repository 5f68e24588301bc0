/*
 * Callback that shows a ContentLoadingProgressBar with the loading string;
 * AccountSpecificationsLoader passes it to ContentLoader as its update.
 */
package fr.lantabex.pulsar.accounts.ui.product.account.specifications

import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar
import unnamed.StringRes

internal object ShowLoaderLoadingAction : (ContentLoadingProgressBar) -> Unit {

    override fun invoke(loader: ContentLoadingProgressBar) {
        loader.showRes(StringRes.loading_text)
    }
}
