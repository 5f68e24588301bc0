package unnamed

/**
 * Implementers supply a String label and an Int hint (a string id) together.
 */
interface HintedLabel {
    val label: String

    val hint: Int
}
