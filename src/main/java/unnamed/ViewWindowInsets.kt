/*
 * Compose WindowInsets for one inset type, kept in snapshot state. update copies values in from a
 * WindowInsetsCompat, and mutableStateOf makes reads of insetsValue observable by Compose.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.mutableStateOf
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.compose.ui.unit.Density

internal class ViewWindowInsets(
    private val type: Int,
    private val name: String,
) : WindowInsets {
    private val insets = mutableStateOf(Insets.NONE)
    private val visible = mutableStateOf(true)

    var insetsValue: Insets
        get() = insets.value
        set(value) {
            insets.value = value
        }

    private fun setVisible(value: Boolean) {
        visible.value = value
    }

    /**
     * a, b, c and d return insetsValue's b, c, d and a fields in that order, and ignore density
     * and layoutDirection.
     */
    override fun a(density: Density): Int {
        return insetsValue.b
    }

    override fun b(density: Density, layoutDirection: TextDirection2): Int {
        return insetsValue.c
    }

    override fun c(density: Density): Int {
        return insetsValue.d
    }

    override fun d(density: Density, layoutDirection: TextDirection2): Int {
        return insetsValue.a
    }

    /**
     * Equality rests on type alone, matching hashCode, so instances with the same type but
     * different names or insets are equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        return obj is ViewWindowInsets && this.type == obj.type
    }

    override fun hashCode(): Int {
        return type
    }

    fun update(windowInsetsCompat: WindowInsetsCompat, typeMask: Int) {
        // A zero mask updates every instance; otherwise the bits must overlap. Type 2 updates
        // under mask 3 but is skipped under mask 4.
        if (typeMask == 0 || (typeMask and this.type) != 0) {
            insetsValue = windowInsetsCompat.f(this.type)
            setVisible(windowInsetsCompat.isVisible(this.type))
        }
    }

    override fun toString(): String {
        return "$name(${insetsValue.a}, ${insetsValue.b}, ${insetsValue.c}, ${insetsValue.d})"
    }
}
