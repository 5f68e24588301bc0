/*
 * A memberless singleton, so every reference is the same instance and carries no data.
 */
package unnamed

internal object EmptyPlaceholder
