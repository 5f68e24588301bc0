/*
 * Binds one news-and-tips entry into its list row: title, description, an optional illustration
 * and pictogram loaded by URL, and an optional primary button. The image loader comes from Koin
 * through KoinComponent. Each optional view is shown only when its backing string is non-empty and
 * is hidden in the other branch.
 */
package fr.lantabex.pulsar.promo.ui.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import org.koin.core.component.inject
import unnamed.ActivityLauncher
import unnamed.BaseItem
import unnamed.ImageLoader
import unnamed.ItemViewHolder
import unnamed.PromoItem
import unnamed.PromoNewsItemBinding
import unnamed.R
import unnamed.WebViewType
import unnamed.showToastResource
import org.koin.core.component.KoinComponent

internal class PromoNewsAndTipsAdapter(
        model: PromoItem.PromoNewsAndTips,
        private val activity: BaseActivity,
        private val deepLinkNavigationProvider: ActivityLauncher,
        private val webViewType: WebViewType? = null,
        private val onClickCallback: () -> Unit = {}
) : BaseItem<PromoItem.PromoNewsAndTips>(model, R.layout.pulsar_promo_news_item), KoinComponent {

    // Resolved from Koin on first access, so it is only fetched once a row actually has an image
    // or pictogram to load.
    private val imageLoader by inject<ImageLoader>()

    override fun ItemViewHolder.bind() {
        PromoNewsItemBinding.bind(itemView).apply {
            title.text = model.title
            // Visibility is set in both branches, so each bind overwrites whatever an earlier bind
            // left on the same views.
            if (model.image.isNotEmpty()) {
                illustration.isVisible = true
                imageLoader.loadUrl(model.image).into(illustration)
            } else {
                illustration.isVisible = false
            }
            if (model.picto.isNotEmpty()) {
                picto.isVisible = true
                imageLoader.loadUrl(model.picto).into(picto)
            } else {
                picto.isVisible = false
            }
            description.text = model.description
            if (model.action.isNotEmpty()) {
                primaryButton.isVisible = true
                // The model's action string doubles as the button label and as the test for
                // showing the button at all.
                primaryButton.text = model.action
                // Clicks are wired through bindToButton; the trailing lambda shows the generic
                // problem toast when invoked.
                model.bindToButton(primaryButton, activity, deepLinkNavigationProvider, webViewType, onClickCallback) {
                    itemContext.showToastResource(R.string.fr_lantabex_pulsar_base_sdk_problem_occurred)
                }
            } else {
                // isGone removes the button from layout rather than leaving empty space, and no
                // click binding is made in this case.
                primaryButton.isGone = true

            }
        }
    }
}
