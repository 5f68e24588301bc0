package unnamed

/** An entry as shown: its id and its content. */
data class EntryModel(val id: String, val content: String)
