/*
 * Collects name and value pairs as xba entries and iterates them in insertion order, duplicates
 * kept.
 */
package unnamed

public class NamedValueList : md8<xba> {
    private val entries: ArrayList<xba>

    init {
        entries = ArrayList<xba>()
    }

    fun add(name: String, value: Any?) {
        entries.add(xba(name, value))
    }

    override fun iterator(): Iterator<xba> {
        return entries.iterator()
    }
}
