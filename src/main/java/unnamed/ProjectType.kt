/*
 * Lists project types, each carrying a private lookup code and a string resource label.
 */
package unnamed

enum class ProjectType(
    private val code : String,
    val label : Int
) {
    PROPERTY_PURCHASE("0", ProjectStrings.propertyPurchase),
    LAND_PURCHASE("1", ProjectStrings.landPurchase),
    BUILDING("2", ProjectStrings.building),
    LOAN_REPURCHASE("3", ProjectStrings.loanRepurchase),
    WORKS("4", ProjectStrings.works);
    
    companion object {
        /**
         * Returns null for a null or unknown code, and matching is exact.
         */
        fun fromCode(code: String?): ProjectType? =
            values().find { it.code == code }
    }
}
