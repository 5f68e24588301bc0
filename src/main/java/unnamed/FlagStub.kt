package unnamed

// Intentionally does nothing.
fun setFlag(flag: Boolean) = Unit
