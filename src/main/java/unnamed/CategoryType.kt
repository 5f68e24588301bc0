package unnamed

enum class CategoryType(val type: String) {
    INCOME("Income"),
    EXPENSES("Expenses");

    companion object {
        // Returns the entry whose type equals the given one, or null if none matches.
        fun fromType(type: String?): CategoryType? {
            // Matching is exact and case-sensitive, so "income" matches nothing; a null type also
            // returns null.
            for (value in values()) {
                if (value.type == type) {
                    return value
                }
            }
            return null
        }
    }
}
