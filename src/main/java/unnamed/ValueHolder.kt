package unnamed

/**
 * Holds a value.
 *
 * @property value The value held by this object.
 */
class ValueHolder(var value: Any?)
