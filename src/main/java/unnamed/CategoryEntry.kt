/*
 * A name paired with a count; equality and hashing use both fields, so entries with the same name
 * and count match in sets and as map keys.
 */
package unnamed

class CategoryEntry(
    val name: String,
    val count: Int
) : ValueObject {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryEntry) return false

        if (name != other.name) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryEntry(name=$name, count=$count)"
    }
}
