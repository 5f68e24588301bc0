package unnamed

/**
 * An option shown by its value and sent to the server by its code (export formats, date formats,
 * CSV separators, operation types).
 */
interface CodedValue {
    val value: String?
    val code: String?
}
