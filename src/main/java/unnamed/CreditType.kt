/*
 * Maps credit type codes to entries; unknown or null codes give OTHER.
 */
package unnamed

enum class CreditType(val code: String) {
    REVOLVING_CREDIT("01"),
    OTHER("99");

    companion object {
        fun fromCode(code: String?): CreditType =
            entries.find { it.code == code } ?: OTHER
    }
}
