/*
 * Joins CoroutineScope and k over one event type E, adding no members.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.k

interface EventChannel2<E> : CoroutineScope, k<E> {
}
