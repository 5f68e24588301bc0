package unnamed

/** A model shown as a single line of text. */
interface Label {
    val label: CharSequence
}
