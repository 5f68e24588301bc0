/*
 * Binds an identification entry to its row. The identification title and value are always shown
 * with the entry's text, and the history title and value are shown or hidden depending on whether
 * the entry has a history.
 */
package unnamed

import android.view.View.GONE
import android.view.View.VISIBLE

class IdentificationItem(
    model: IdentificationEntry,
) : BaseItem<IdentificationEntry>(model, R.layout.identification_item) {

    override fun ItemViewHolder.bind() {
        with(
            IdentificationItemBinding.bind(
                itemView
            )
        ) {
            identificationTitle.visibility = VISIBLE
            identificationValue.visibility = VISIBLE
            identificationValue.text = model.identification

            // The history title and value are made visible only when `identificationHistory` is
            // non-null. Otherwise they are hidden.
            model.identificationHistory?.let {
                identificationHistoryTitle.visibility = VISIBLE
                identificationHistoryValue.visibility = VISIBLE
                identificationHistoryValue.text = it
            } ?: run {
                identificationHistoryTitle.visibility = GONE
                identificationHistoryValue.visibility = GONE
                // Clearing the text as well as hiding it means a reused row keeps no history text
                // from an earlier entry.
                identificationHistoryValue.text = null
            }
        }
    }
}
