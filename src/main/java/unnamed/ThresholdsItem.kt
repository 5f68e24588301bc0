/*
 * Binds a thresholds details model to a list row. Texts are resolved against the item context, and
 * whether globalText is null decides which rows are shown and which title style is used.
 */
package unnamed

import android.view.View
import androidx.core.widget.TextViewCompat
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class ThresholdsItem(model: ThresholdsDetailsModel) :
    BaseItem<ThresholdsDetailsModel>(model, R.layout.thresholds_details_item) {

    override fun ItemViewHolder.bind() {
        val binder = ThresholdsDetailsItemBinding.bind(itemView)
        val noGlobal = model.globalText == null
        binder.title.text = model.thresholdsTitle.resolveToString(itemContext)
        binder.thresholdsDetailsOngoingValue.text = model.globalTextValue
        binder.thresholdsDetailsOngoing.text = model.globalText?.resolveToString(itemContext)
        binder.thresholdsDetailsInUse.text = model.usageText?.resolveToString(itemContext)
        binder.thresholdsDetailsOngoingValue.visibility = if (noGlobal.not()) View.VISIBLE else View.GONE
        binder.thresholdsDetailsOngoing.visibility = if (noGlobal.not()) View.VISIBLE else View.GONE
        // Usage text shows only when both usageText and globalText are present.
        binder.thresholdsDetailsInUse.visibility =
            if (model.usageText == null || noGlobal) View.GONE else View.VISIBLE
        // The in-use title covers the opposite case: it shows when globalText is null and
        // hasNoLimitUsage is false.
        binder.thresholdsDetailsInUseTitle.visibility =
            if (model.hasNoLimitUsage.not() && noGlobal) View.VISIBLE else View.GONE
        binder.separatorBottom.visibility = if (model.mustShowDivider) View.VISIBLE else View.GONE

        if (noGlobal) {
            TextViewCompat.setTextAppearance(binder.title, ResourceIds3.thresholdsTitleStyle)
        }
        // When setColor is true, the usage text gets the highlight colour and the info view is
        // made visible.
        if (model.setColor) {
            binder.thresholdsDetailsInUse.setTextColor(ContextColors.getColor(itemContext, ColorRes.usageHighlight))
            binder.infoThresholdsDetailsInUse.visibility = View.VISIBLE
        }
    }
}
