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
