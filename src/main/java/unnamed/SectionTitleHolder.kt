package unnamed

/**
 * A section title row of the coach notification lists: its text and whether the section is on.
 */
interface SectionTitleHolder {
    val title: Int
    val isEnabled: Boolean
}
