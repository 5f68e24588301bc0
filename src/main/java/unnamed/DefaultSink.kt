package unnamed

/**
 * Single shared instance, so it can be matched by identity.
 */
object DefaultSink : ContentState
