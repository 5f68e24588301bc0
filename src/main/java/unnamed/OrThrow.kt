package unnamed

/**
 * The value itself, or an IllegalStateException when a field the caller requires is missing.
 */
fun <T : Any> T?.orThrow(): T = checkNotNull(this) { "Required value is missing" }
