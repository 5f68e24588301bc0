/*
 * Colour source identified by an integer id; equality and hash use only that id.
 */
package unnamed

class ResourceIconSource(val id: Int) : ColorSource() {
    override fun toString() = "FromResources(id=$id)"
    override fun equals(other: Any?) = (other as? ResourceIconSource)?.id == id
    override fun hashCode() = id.hashCode()
}
