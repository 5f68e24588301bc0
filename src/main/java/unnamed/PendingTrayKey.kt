/*
 * One-constant enum implementing SessionState, whose only value is PENDING_TRAY_INFO.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

internal enum class PendingTrayKey: SessionState {
    PENDING_TRAY_INFO
}
