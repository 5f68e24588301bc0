/*
 * Maps contract codes to categories; fromCode returns the first category whose list holds the
 * code.
 */
package unnamed

enum class ContractCategory2(val codes: List<String>) {
    PART(listOf("01", "04", "101")),
    PRO(listOf("02", "102")),
    ENT(listOf("03", "201")),
    ESI(listOf("202")),
    LS(listOf("203", "204", "205")),
    IMMP(listOf("206"));

    companion object {
        /**
         * Unknown or null codes fall back to PART, so "999" gives PART.
         */
        fun fromCode(code: String?): ContractCategory2 =
            values().find { it.codes.contains(code) } ?: PART
    }
}
