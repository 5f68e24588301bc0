/*
 * Binds a dashboard transaction row that shows the merchant name, a coloured amount, a transaction
 * count and a logo. A click reports the merchant id. The logo loads from the model's image path
 * through the image loader, with a category icon as both placeholder and fallback.
 */
package unnamed

import android.view.View
import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class SubscriptionLogoItem(
    model: DashboardItem.Transaction,
    private val resourceWrapper: PainterCache,
    private val loader: ImageLoader,
    private val onClicked: (Long) -> Unit
) : BaseItem<DashboardItem.Transaction>(model, CoachLayouts.subscriptionLogo) {

    override fun ItemViewHolder.bind() {
        SubscriptionLogoBinding.bind(itemView).run {
            com.appdynamics.eumagent.runtime.b.C(root) { onItemClick(it) }
            nameText.text = model.name
            amountText.text = model.amount.value.resolveToString(itemContext)
            amountText.setTextColor(itemContext.getColorFromAttr(model.amount.colorAttr))
            // The count serves as both the plural quantity and the format argument, so a count of
            // 3 selects the plural form and fills in "3".
            countText.text = itemContext.resources.getQuantityString(
                    PluralIds.transactions, model.transactionCount, model.transactionCount.toString()
            )
            // A null or empty imagePath skips the loader and shows the category icon directly.
            if (model.imagePath.isNullOrEmpty()) icon.setImageResource(iconResId())
            else loader.loadKey(ImageType.COACH_SUBSCRIPTION_LOGO, model.imagePath)
                .placeholder(iconResId())
                .into(icon)
        }
    }

    /**
     * Looks up "ic_" plus the category path, so "food" becomes "ic_food"; a missing path or an
     * unknown resource falls back to the default icon.
     */
    @DrawableRes
    private fun iconResId(): Int = if (model.categoryImagePath.isNullOrEmpty()) CategoryIcon.DEFAULT.resId
    else resourceWrapper.getDrawableResId("ic_${model.categoryImagePath}") ?: CategoryIcon.DEFAULT.resId

    /**
     * When merchantId is null, the click callback is not called.
     */
    private fun onItemClick(view: View) = model.merchantId?.let(onClicked)
}
