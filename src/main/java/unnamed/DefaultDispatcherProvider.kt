/*
 * Supplies Dispatchers.Default as the ModelSource model, read afresh on each access.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides the default dispatcher.
 */
class DefaultDispatcherProvider : ModelSource {

    override val model: CoroutineDispatcher
        get() = Dispatchers.Default

}
