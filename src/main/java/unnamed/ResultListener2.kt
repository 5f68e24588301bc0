package unnamed

/**
 * Because this is a fun interface, a lambda taking a ResultEvent can implement it.
 */
internal fun interface ResultListener2 {

    /**
     * @param result The result to be handled.
     */
    fun onResult(result: ResultEvent)
}

/**
 * The result a [ResultListener2] is handed; no caller reads a member of it yet.
 */
internal interface ResultEvent
