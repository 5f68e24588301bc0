/*
 * A stateless singleton UiResult that carries no data.
 */
package unnamed

internal object NoOpState2 : UiResult
