package unnamed

import android.text.InputFilter
import android.text.Spanned

class DecimalRangeInputFilter(private val minValue: Double, private val maxValue: Double) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {
        // Remove the string out of destination that is to be replaced
        return try {
            // Rebuild the field as it would read after this edit, then check that result against the bounds.
            val removedString = dest.toString().substring(0, dStart) + dest.toString().substring(dEnd, dest.toString().length)
            // Add the new string in
            val newVal = removedString.substring(0, dStart) + source.subSequence(start, end).toString() + removedString.substring(dStart, removedString.length)
            // A comma is accepted as decimal separator. Returning "" rejects the edit; null keeps
            // it. E.g. range 0..100, typing 5 after 10 gives 105, rejected.
            // A partial value short of the near bound is kept, as further digits may bring it in range.
            val value = newVal.replace(",", ".").toDouble()
            // Bounds may be given in either order.
            val pastFarBound = if (value < 0) value < minOf(minValue, maxValue) else value > maxOf(minValue, maxValue)
            if (pastFarBound) "" else null

        } catch (nfe: NumberFormatException) {
            // Unparsable text such as empty is let through.
            null
        }

    }
}
