/*
 * Groups detail information items under a title, with value equality over both the title and the
 * list.
 */
package unnamed

class OperationTraysViewDetailInformationSection(
    val title: Message,
    val information: List<OrderDetailInformationItemModel>,
) : Timestamped {
    /**
     * Derived from the title's hash alone, so two sections with equal titles share a timestamp
     * even when their items differ.
     */
    override val timestamp: Long
        get() = title.hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is OperationTraysViewDetailInformationSection)
            return false
        if (title != other.title)
            return false
        if (information != other.information) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Standard 31-multiplier combination that hashes the same two fields equals compares.
        result = 31 * result + information.hashCode()
        return result
    }

    override fun toString(): String {
        return "OperationTraysViewDetailInformationSection(title=$title, information=$information)"
    }
}
