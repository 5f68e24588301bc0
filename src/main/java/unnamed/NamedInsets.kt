package unnamed

import androidx.compose.foundation.layout.i0
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class NamedInsets(insets: k64, private val name: String) : i0 {
    /**
     * Backed by Compose state, so readers of these values recompose when insets is replaced.
     */
    private val insetsState = mutableStateOf(insets)
    var insets: k64
            by insetsState

    /**
     * By toString's labels, a returns top, b right, c bottom and d left.
     */
    override fun a(density: sd2): Int = insets.d()
    override fun b(density: sd2, layoutDirection: gl4): Int = insets.c()
    override fun c(density: sd2): Int = insets.a()
    override fun d(density: sd2, layoutDirection: gl4): Int = insets.b()

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is NamedInsets) {
            return false
        }
        return insets == other.insets
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String =
        "$name(left=${insets.b()}, top=${insets.d()}, right=${insets.c()}, bottom=${insets.a()})"
}
