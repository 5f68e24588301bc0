/*
 * The import aliases let the object's members, which share the helpers' names, call the top-level
 * helpers instead of calling themselves; JvmStatic lets Java call each member as a static method.
 */
package unnamed

import unnamed.signum as signumOf
import unnamed.roundDoubleToInt as roundDoubleToIntOf
import unnamed.roundFloatToInt as roundFloatToIntOf
import unnamed.roundFloatToLong as roundFloatToLongOf

// Static entry points delegating to the top-level rounding helpers.
object RoundingMath{
    @JvmStatic fun signum(x: Int): Int = signumOf(x)
    @JvmStatic fun roundDoubleToInt(x: Double): Int = roundDoubleToIntOf(x)
    @JvmStatic fun roundFloatToInt(x: Float): Int = roundFloatToIntOf(x)
    @JvmStatic fun roundFloatToLong(x: Float): Long = roundFloatToLongOf(x)
}
