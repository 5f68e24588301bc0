/*
 * Exposes a flow emitting Unit whenever observed state changes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface StateProvider {
    val state: Flow<Unit>
}
