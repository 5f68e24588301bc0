package unnamed

/**
 * A choice row: the label of the chosen value and the hint text id of its field.
 */
interface HintedLabel {
    val label: String

    val hint: Int
}
