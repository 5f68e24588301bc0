/*
 * Callable (Boolean) -> Unit that passes the flag to g on the held pointer value, doing nothing
 * while that value is null.
 */
package unnamed

class PointerEventToggle : (Boolean) -> Unit {
    var pointerInputScope: androidx.compose.ui.input.pointer.e? = null
    fun applyEnabled(enabled: Boolean) {
        pointerInputScope?.g(enabled)
    }
    override fun invoke(enabled: Boolean) {
        applyEnabled(enabled)
    }
}
