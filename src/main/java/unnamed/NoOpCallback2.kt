package unnamed

/**
 * Single shared ContentState instance, so one object serves every use.
 */
object NoOpCallback2 : ContentState
