/*
 * Top-level functions that forward their arguments unchanged to PlatformIds or
 * SystemPropertyReader and return their results, so callers need no direct reference to either.
 */
package unnamed

fun getDefaultInt(): Int = PlatformIds.defaultInt()

/**
 * How unparsable or out-of-range input is handled depends on SystemPropertyReader; fallback,
 * minimum and maximum go through as given.
 */
fun parseIntOrDefault(source: String, fallback: Int, minimum: Int, maximum: Int): Int =
    SystemPropertyReader.parseIntOrDefault(source, fallback, minimum, maximum)

fun parseLongOrDefault(source: String, fallback: Long, minimum: Long, maximum: Long): Long =
    SystemPropertyReader.parseLongOrDefault(source, fallback, minimum, maximum)

fun getDefaultString(text: String): String? = PlatformIds.defaultString(text)

fun joinStrings(left: String, right: String): String = SystemPropertyReader.joinStrings(left, right)

fun parseBooleanOrDefault(source: String, fallback: Boolean): Boolean =
    SystemPropertyReader.parseBooleanOrDefault(source, fallback)
