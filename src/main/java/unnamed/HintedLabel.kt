package unnamed

/**
 * Implementers supply an Int label and a String code together.
 */
interface HintedLabel {
    val label: Int

    val code: String
}
