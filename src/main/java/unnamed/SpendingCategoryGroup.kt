package unnamed

/**
 * Represents a group of spending categories.
 */
enum class SpendingCategoryGroup(val categoryIds:ArrayList<Int>) {

    /**
     * Spending category ids grouped under this entry.
     */
    ENERGY(arrayListOf(328)),

    /**
     * Category ids matched against transactions for this group.
     */
    TRANSPORT(
        arrayListOf(32, 33, 34, 36, 37, 115, 265, 288, 339, 340, 833)
    )

}
