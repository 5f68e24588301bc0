/*
 * Holds a slot location, invalid once it equals Int.MIN_VALUE; index lookups delegate to the table
 * or writer.
 */
package unnamed

import androidx.compose.runtime.SlotWriter

class Anchor(loc: Int) {
    var location: Int = loc

    val valid
        get() = location != Int.MIN_VALUE
    fun toIndexFor(slots: SlotTable): Int = slots.anchorIndex(this)
    fun toIndexFor(writer: SlotWriter): Int = writer.anchorIndex(this)
}
