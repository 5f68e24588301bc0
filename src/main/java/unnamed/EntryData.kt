package unnamed

/** An entry as read: its id and its content. */
interface EntryData {
    val id: String
    fun content(): String
}
