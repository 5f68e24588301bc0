package unnamed

/**
 * Contract for types exposing a paired label string and value string.
 */
interface LabeledValue {
    val label: String
    val value: String
}
