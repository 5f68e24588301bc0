/*
 * Wraps window insets with a density and exposes four Float values for the vd6 interface. Each
 * override passes the density, and where asked the layout direction, to one of the insets' members
 * and feeds the result through the density's E0.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class InsetsPaddingValues(
    private val insets: WindowInsets,
    private val density: Density
) : vd6 {
    override fun a(): Float {
        return density.E0(insets.c(density))
    }

    override fun b(layoutDirection: LayoutDirection): Float {
        return density.E0(insets.d(density, layoutDirection))
    }

    override fun c(layoutDirection: LayoutDirection): Float {
        return density.E0(insets.b(density, layoutDirection))
    }

    override fun d(): Float {
        return density.E0(insets.a(density))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InsetsPaddingValues) {
            return false
        }
        // Equality and hashing both use insets and density, so two wrappers built from equal
        // inputs compare equal and hash alike.
        return insets == other.insets && density == other.density
    }

    override fun hashCode(): Int {
        return insets.hashCode() * 31 + density.hashCode()
    }

    override fun toString(): String {
        return "InsetsPaddingValues(insets=$insets, density=$density)"
    }

}
