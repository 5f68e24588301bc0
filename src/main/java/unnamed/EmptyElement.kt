/*
 * A single shared UiResult instance that carries no data at all.
 */
package unnamed

internal object EmptyElement : UiResult
