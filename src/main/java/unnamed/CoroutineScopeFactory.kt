/*
 * Creates a ChildJob backed by ChildJobImpl, optionally attached to a parent Job.
 */
package unnamed
import kotlinx.coroutines.Job


fun create(parent: Job? = null): ChildJob {
    return ChildJobImpl(parent)
}
