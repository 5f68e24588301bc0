package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.directdebit.ui.coremandatedetail.CoreMandateDetail
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A row of the core mandate detail: a field name above its value; the whole row takes the click.
 */
internal class CoreMandateDetailContentItem(
    model: CoreMandateDetail.CoreMandateDetailContent,
    private val onClicked: () -> Unit
) : BaseItem<CoreMandateDetail.CoreMandateDetailContent>(model, R.layout.core_mandate_detail_content) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(R.id.title).text = model.title?.resolveToString(itemContext)
        itemView.findViewById<TextView>(R.id.subtitle).text = model.content?.resolveToString(itemContext)
        itemView.setOnClickListener { onClicked() }
    }
}
