package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Single shared instance for a result with no data.
 */
object EmptyMarker : UiResult
