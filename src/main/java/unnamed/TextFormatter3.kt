/*
 * Base for formatters that wrap a held value with a prefix and suffix.
 */
package unnamed

abstract class TextFormatter3 {
    var value: String = ""

    abstract val prefix: String

    abstract val suffix: String

    abstract fun format(valueToReformat: String): String
}
