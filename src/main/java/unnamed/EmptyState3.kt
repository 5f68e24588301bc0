/*
 * A single stateless UiResult instance that carries no data.
 */
package unnamed

object EmptyState3 : UiResult
