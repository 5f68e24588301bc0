package unnamed

/**
 * The direct debit lists: the history and the rejected ones, each with the id of its toggle
 * button in the list header.
 */
enum class DirectDebitType(val id: Int) {
    HISTORY(R.id.firstButton),
    REJECTED(R.id.secondButton);

    companion object {
        /** The list whose toggle button has this id. */
        fun fromIndex(id: Int): DirectDebitType = values().first { it.id == id }
    }
}
