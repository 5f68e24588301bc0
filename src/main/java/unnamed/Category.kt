/*
 * Holds a category with parent and child ids and an optional type that decides income or expense
 * matching.
 */
package unnamed

data class Category(val id: Int,
                    val displayId: String?,
                    val name: String,
                    val parentId: Int?,
                    val parentDisplayId: String?,
                    val childrenId: List<Int>,
                    val type: CategoryType?) {

    /**
     * With income true, only INCOME matches; with false, only EXPENSES matches. A null type
     * matches neither.
     */
    fun matchesType(income: Boolean): Boolean {
        return income && type == CategoryType.INCOME || !income && type == CategoryType.EXPENSES
    }

    companion object
}
