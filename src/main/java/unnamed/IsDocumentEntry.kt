/*
 * Predicate that matches cache keys that are DocumentCacheKey instances, used for document
 * invalidation.
 */
package unnamed

internal object IsDocumentEntry : Function1<SessionState, Boolean> {
	override fun invoke(it: SessionState): Boolean {
		return it is DocumentCacheKey
	}
}
