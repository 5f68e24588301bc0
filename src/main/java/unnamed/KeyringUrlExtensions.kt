package unnamed

/**
 * Return the url stored in the pair.
 */
internal fun Pair<String, String>.url(): String = this.first

/**
 * Return the keyring name stored in the pair.
 */
internal fun Pair<String, String>.keyring(): String = this.second
