/*
 * Maps type codes to page types with their parameter values.
 */
package unnamed

enum class PageType(
    val typeCode: String,
    val parameterValue: String
) {
    PRIVATE("P", "Part"),
    PROFESSIONAL("B", "Pro");

    companion object {

        fun fromTypeCode(typeCode: String?): PageType {
            for (pageType in values()) {
                if (pageType.typeCode == typeCode) {
                    return pageType
                }
            }
            // Null or unknown codes such as "X" fall back to PRIVATE, while "B" gives
            // PROFESSIONAL.
            return PRIVATE
        }
    }
}
