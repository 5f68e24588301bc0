package unnamed

import kotlinx.coroutines.p

/**
 * parent defaults to null and is handed to ChildJobImpl as given.
 */
fun create(parent: p? = null): ChildJob {
    return ChildJobImpl(parent)
}
