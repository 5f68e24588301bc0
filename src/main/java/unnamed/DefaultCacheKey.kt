/*
 * Marker subtype of CacheKey that declares no members of its own.
 */
package unnamed

public interface DefaultCacheKey : CacheKey
