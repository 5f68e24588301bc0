package unnamed

/**
 * Holds a fixed Boolean; the value cannot change after construction.
 */
private class BooleanValue(override val value: Boolean) : ValueProvider2<Boolean>
