package unnamed

/**
 * Stateless singleton UiResult that carries no data, so every use is one instance.
 */
object NoneSink : UiResult
