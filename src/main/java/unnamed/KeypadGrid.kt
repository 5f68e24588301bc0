/*
 * Lays out a RecyclerView as a five-column keypad grid. Each key string becomes one DialKeyItem,
 * and all items share the enabled flag, haptic view and click callback.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun setupKeyGrid(
    view: RecyclerView,
    keys: List<String>,
    isEnable: Boolean,
    hapticView: PaymentActionListener,
    onClick: (String) -> Unit
) {
    view.layoutManager = GridLayoutManager(view.context, 5)
    view.adapter = ItemAdapter(keys.map { DialKeyItem(it, isEnable, hapticView, onClick) })
}
