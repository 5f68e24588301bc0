/*
 * A cache key naming an entry by its consentment id; equality compares that id.
 */
package unnamed

data class ConsentmentKey(val consentmentId: String) : CacheKey
