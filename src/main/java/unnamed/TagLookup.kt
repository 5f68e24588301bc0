package unnamed

interface TagLookup<out T> {

    /**
     * May return null, so callers must handle an unresolved tag.
     */
    fun resolve(tagId: String, customArguments: List<Pair<String, String>>): T?
}
