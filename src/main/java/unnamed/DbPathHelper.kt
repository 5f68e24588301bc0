package unnamed

/**
 *  Log tag and extra file suffixes of the database
 */
object DbPathHelper {

    val tag = WorkTagFactory.tagWithPrefix("WrkDbPathHelper")

    /**
     * Appended to the database file name to reach its companion files.
     */
    val suffixes = arrayOf("-journal", "-shm", "-wal")

}
