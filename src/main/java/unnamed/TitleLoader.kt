package unnamed

/** A green coach screen's model that names the accounts it works on, for its header. */
interface TitleLoader {
    suspend fun loadTitle(): Message
}
