package unnamed

import kotlinx.coroutines.channels.k

/**
 * Adds no members of its own; everything comes from its two supertypes.
 */
interface EventChannel2<E> : ProviderHolder, k<E> {
}
