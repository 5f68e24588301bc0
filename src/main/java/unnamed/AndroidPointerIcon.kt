/*
 * Wraps a platform PointerIcon as a ComposePointerIcon, so two wrappers are equal, hash alike and
 * print alike exactly when their wrapped icons are equal.
 */
package unnamed

import android.view.PointerIcon

internal class AndroidPointerIcon(val pointerIcon: PointerIcon) : ComposePointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AndroidPointerIcon

        // Equality rests only on the wrapped icon's own equals.
        if (pointerIcon != other.pointerIcon) return false

        return true
    }

    override fun hashCode(): Int {
        return pointerIcon.hashCode()
    }

    override fun toString(): String {
        return "AndroidPointerIcon(pointerIcon=$pointerIcon)"
    }
}
