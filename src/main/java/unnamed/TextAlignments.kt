/*
 * Maps integer codes to text layout alignments. Codes 0 to 2 use fixed enum values, codes 3 and 4
 * use the left and right values resolved once when the object initializes, and any other code
 * gives ALIGN_NORMAL.
 */
package unnamed

import android.text.Layout

object TextAlignments {
    // ALIGN_LEFT and ALIGN_RIGHT are looked up by name, falling back to ALIGN_NORMAL when absent
    private val LEFT_ALIGNMENT: Layout.Alignment
    private val RIGHT_ALIGNMENT: Layout.Alignment

    init {
        var leftAlignment = Layout.Alignment.ALIGN_NORMAL
        var rightAlignment = Layout.Alignment.ALIGN_NORMAL

        val alignments = Layout.Alignment.values()
        for (alignment: Layout.Alignment in alignments){
            if ("ALIGN_LEFT"==alignment.name)
                leftAlignment=alignment
            else if ("ALIGN_RIGHT"==alignment.name)
                rightAlignment=alignment
        }

        LEFT_ALIGNMENT = leftAlignment
        RIGHT_ALIGNMENT = rightAlignment
    }

    fun toAlignment(alignmentNumber: Int): Layout.Alignment {
        // For example, 2 gives ALIGN_CENTER, while -1 or 5 fall to ALIGN_NORMAL.
        return when (alignmentNumber) {
            0 -> Layout.Alignment.ALIGN_NORMAL
            1 -> Layout.Alignment.ALIGN_OPPOSITE
            2 -> Layout.Alignment.ALIGN_CENTER
            3 -> LEFT_ALIGNMENT
            4 -> RIGHT_ALIGNMENT
            else -> Layout.Alignment.ALIGN_NORMAL
        }
    }
}
