/*
 * Launches block in the producer scope with a timeout option of timeMillis.
 */
package unnamed

fun <R> ProducerScope<R>.withTimeout(timeMillis: Long, block: suspend () -> R) {
    launchScope(TimeoutOption(timeMillis).build(), block)
}
