package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.Density

/**
 * Receiver scope for suspending pointer input handling.
 */
interface PointerEventScope : Density {
    /**
     * Returns the current [PointerEvent].
     */
    val currentEvent: PointerEvent

    val timeoutMillis: Long

    /**
     * Fixed to Size2.zero unless an implementation overrides it.
     */
    val defaultTimeout: Long get() = Size2.zero

    val viewConfiguration: SizeSpec2

    /**
     * Suspend until the next pointer event in [pass], which defaults to [Phase2.Main].
     */
    suspend fun awaitPointerEvent(
        pass: Phase2 = Phase2.Main
    ): PointerEvent

    /**
     * Runs [block] and returns its result; [timeMillis] is not enforced by this default implementation.
     */
    suspend fun <T> withTimeout(
        timeMillis: Long,
        block: suspend PointerEventScope.() -> T
    ): T? {
        // Because timeMillis is ignored, block always runs to completion here.
        return block()
    }

    /**
     * Runs [block] and returns its result; [timeMillis] is not enforced by this default implementation.
     */
    suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend PointerEventScope.() -> T
    ): T? {
        // A null result can only come from block itself or from an override.
        return block()
    }
}
