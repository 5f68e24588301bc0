/*
 * Singleton ContentState that carries no data of its own.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

object NoOpCallback2 : ContentState
