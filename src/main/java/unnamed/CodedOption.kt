package unnamed

/**
 * A value sent to the back end as a typology: its code and its label.
 */
interface CodedOption {
    val code: String
    val label: String
}
