/*
 * A settings menu entry holding a title, a subtitle, an action type and a mutable availability
 * flag. Equality, hash and string are written by hand over all four fields.
 */
package unnamed

class LabelDetailEntry(
    var available: Boolean,
    val title: Message,
    val subtitle: Message,
    val type: SettingAction
) : SettingMenuEntry {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelDetailEntry) return false

        if (available != other.available) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (type != other.type) return false

        return true
    }

    /**
     * available is a var and feeds the hash, so it must not be changed while the entry is a key in
     * a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = if (available) 1 else 0
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "LabelDetailEntry(available=$available, title=$title, subtitle=$subtitle, type=$type)"
    }

}
