/*
 * Binds one promo card row from a model that supplies a promo and a promo message. It fills the
 * title, the resolved message and the legal text, then sets up the action button through
 * bindToButton. The activity, launcher, optional web view type and click callback are passed to
 * bindToButton unchanged, with a fallback that shows a generic problem toast.
 */
package fr.lantabex.pulsar.promo.ui.adapter

import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveText
import unnamed.ActivityLauncher
import unnamed.BaseItem
import unnamed.ExternalWebAction
import unnamed.ItemViewHolder
import unnamed.PageHeaderProvider
import unnamed.PromoCardBinding
import unnamed.R
import unnamed.WebViewType
import unnamed.isUrl
import unnamed.showToastResource

class PromoCardAdapter<T : PageHeaderProvider>(
        model: T,
        private val activity: BaseActivity,
        private val deepLinkNavigationProvider: ActivityLauncher,
        private val webViewType: WebViewType? = null,
        private val onClickCallback: () -> Unit = {},
) : BaseItem<T>(model, R.layout.pulsar_promo_card) {

    override fun ItemViewHolder.bind() {
        PromoCardBinding.bind(itemView).apply {
            title.text = model.promo.title

            // promoMessage is not a plain string, so it is resolved against the row's context
            // before display.
            message.text = model.promoMessage.resolveText(itemContext)

            // An empty legal string hides the view; the text is still assigned either way.
            legal.isVisible = model.promo.legal.isNotEmpty()
            legal.text = model.promo.legal

            // For an external web action, the button shows only when its url passes isUrl. Other
            // action types always show the button here.
            action.isVisible = model.promo.action !is ExternalWebAction ||
                    (model.promo.action as ExternalWebAction).url.isUrl
            // bindToButton runs even when the button was just hidden; the trailing lambda only
            // shows the generic toast when invoked.
            model.promo.bindToButton(action, activity, deepLinkNavigationProvider, webViewType, onClickCallback) {
                itemContext.showToastResource(R.string.fr_lantabex_pulsar_base_sdk_problem_occurred)
            }
        }
    }
}
