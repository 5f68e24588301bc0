package unnamed

/**
 * One choice of a single-choice picker: the code it stands for and the label shown.
 */
interface RadioGroupItem {
    val code: String
    val label: String
}
