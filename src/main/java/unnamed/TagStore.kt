/*
 * Stores tags by id; putTags inserts one entry per tag.
 */
package unnamed

interface TagStore {
    fun findTags(id: String): List<String>
    fun insertTag(tag: TagEntry)
    fun putTags(id: String, tags: Set<String>) {
        tags.forEach { category ->
            insertTag(TagEntry(category, id))
        }
    }
}
