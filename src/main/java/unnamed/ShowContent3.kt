package unnamed

/**
 * Content state holding accounts; toString reports the name ShowContent, not ShowContent3.
 */
data class ShowContent3(val accounts: List<DirectDebitAccountUIModel>) : ContentState {
    override fun toString(): String = "ShowContent(accounts=$accounts)"
}
