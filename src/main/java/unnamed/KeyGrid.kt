package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Fills a virtual keyboard with one dial key per entry of [keys] (five to a row unless the list
 * already has its layout); a key press goes to [clickListener], after the haptic feedback of
 * [settings] when [hasHapticFeedback] is set.
 */
fun RecyclerView.setupKeyGrid(
    keys: List<String>,
    hasHapticFeedback: Boolean,
    settings: PaymentActionListener,
    clickListener: (String) -> Unit
) {
    if (layoutManager == null) layoutManager = GridLayoutManager(context, 5)
    adapter = ItemAdapter(keys.map { DialKeyItem(it, hasHapticFeedback, settings, clickListener) })
}
