package unnamed

/**
 * Single shared instance with no fields, so every Idle is the same object.
 */
internal object Idle : ContentBase()
