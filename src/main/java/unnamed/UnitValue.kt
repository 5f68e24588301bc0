/*
 * Single shared UiResult instance that carries no data.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

object UnitValue : UiResult
