package unnamed

/**
 * Single shared instance, so every reference is the same object.
 */
object UnitValue : UiResult
