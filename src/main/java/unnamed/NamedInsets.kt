/*
 * Wraps a k64 as an i0 and holds it in Compose mutable state, so reads of insets during
 * composition are tracked and reassignments are observed.
 */
package unnamed

import androidx.compose.foundation.layout.i0
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class NamedInsets(insets: k64, private val name: String) : i0 {
    private val insetsState = mutableStateOf(insets)
    var insets: k64
            by insetsState

    /**
     * a returns d(), which toString labels top. b, c and d likewise forward to the values labelled
     * right, bottom and left.
     */
    override fun a(density: Density): Int = insets.d()
    override fun b(density: Density, layoutDirection: LayoutDirection): Int = insets.c()
    override fun c(density: Density): Int = insets.a()
    override fun d(density: Density, layoutDirection: LayoutDirection): Int = insets.b()

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is NamedInsets) {
            return false
        }
        // Equality compares insets only and ignores the name, while hashCode uses the name alone.
        return insets == other.insets
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String =
        "$name(left=${insets.b()}, top=${insets.d()}, right=${insets.c()}, bottom=${insets.a()})"
}
