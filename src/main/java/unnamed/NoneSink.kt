package unnamed

/**
 * Stateless singleton state that carries no data (content still loading), so every use is one
 * instance.
 */
object NoneSink : ContentState
