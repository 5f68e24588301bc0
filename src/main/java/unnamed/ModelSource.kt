package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Gives holders access to the dispatcher their model work runs on.
 */
interface ModelSource {
    val model: CoroutineDispatcher
}
