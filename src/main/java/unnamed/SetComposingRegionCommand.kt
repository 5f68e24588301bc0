/*
 * Edit command that commits any existing composition on an EditBuffer, then marks a new composing
 * region from clamped, ordered bounds; an empty region leaves no composition.
 */
package unnamed

class SetComposingRegionCommand(
    private val start: Int,
    private val end: Int
) : ResultCallback5 {

    override fun onEvent(buffer: EditBuffer) {
        if (buffer.hasComposition()) {
            buffer.commitComposition()
        }

        // Out-of-range bounds are clamped, so start -3 and end 50 on a 10-character buffer give 0
        // and 10.
        val start = this.start.coerceIn(0, buffer.length)
        val end = this.end.coerceIn(0, buffer.length)

        if (start == end) {
            return
        }

        // Bounds given as (7, 2) become the region 2..7.
        if (start < end) {
            buffer.setComposition(start, end)
        } else {
            buffer.setComposition(end, start)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingRegionCommand) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start
        result = 31 * result + end
        return result
    }

    override fun toString(): String {
        return "SetComposingRegionCommand(start=$start, end=$end)"
    }
}
