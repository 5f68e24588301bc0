package unnamed

/** Finds a transaction's category among the loaded ones by its id. */
object CategoryLookup {
    fun find(categories: List<Category>, id: Int?): Category? = categories.find { it.id == id }
}
