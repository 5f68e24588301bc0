/*
 * Declares one shared ContentState instance that adds no members of its own.
 */
package unnamed

internal object DefaultSingleton : ContentState
