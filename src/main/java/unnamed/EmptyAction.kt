/*
 * Stateless UiResult singleton that carries no data of its own.
 */
package unnamed

internal object EmptyAction : UiResult
