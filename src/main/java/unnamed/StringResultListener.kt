package unnamed

interface StringResultListener {
    /**
     * The callback receives pairs of strings for the given key.
     */
    fun subscribe(key: String, callback: ResultCallback6<Pair<String, String>>)
}
