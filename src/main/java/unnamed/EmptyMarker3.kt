/*
 * A singleton UiResult that carries no data.
 */
package unnamed

object EmptyMarker3 : UiResult
