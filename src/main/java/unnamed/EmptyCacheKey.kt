/*
 * Singleton SessionState object that carries no data of its own.
 */
package unnamed

internal object EmptyCacheKey : SessionState
