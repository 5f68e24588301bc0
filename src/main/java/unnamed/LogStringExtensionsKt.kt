package unnamed

/**
 * Adds the securpass log prefix to the string.
 */
fun String.prefixSecurPassLog(): String = "[SECURPASS_LOG] $this"

/**
 * Keeps only the first and last five characters, joined by "...".
 */
fun String.maskMiddle(): String = "${this.take(5)}...${this.takeLast(5)}"
