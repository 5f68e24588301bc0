/*
 * Helpers for conditional transforms, null-skipping maps and named null checks.
 */
package unnamed

fun <T> T.applyIf(predicate: Boolean, map: T.() -> T) =
        if (predicate) {
            this.map()
        } else {
            this
        }

fun <T> T.applyUnless(predicate: Boolean, map: T.() -> T) =
        if (!predicate) {
            this.map()
        } else {
            this
        }

/**
 * Null pairs are dropped and a repeated key keeps its last value, so (a to 1, null, a to 2) gives
 * {a=2}.
 */
fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>?): Map<K, V> = mapOf(*pairs.filterNotNull().toTypedArray())

fun <T: Any> T?.requireNonNullWithField(missingField: String? = null): T {
    checkNotNull(this) { "Required object is null${if (missingField != null) " : $missingField" else ""}" }
    return this
}
