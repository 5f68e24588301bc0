package unnamed

/**
 * Runs block only for non-null, non-empty strings. Whitespace-only strings still run it.
 */
fun String?.ifNotEmpty(block: (String) -> Unit) {
    if (!this.isNullOrEmpty()) {
        block.invoke(this)
    }
}
