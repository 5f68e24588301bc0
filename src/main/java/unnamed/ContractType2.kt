/*
 * Contract kinds, each paired with its two-digit string code.
 */
package unnamed

enum class ContractType2(val code: String) {
    STANDARD("01"),
    TEMPORARY("02"),
    PARENT_CHILD("03"),
    CUSTOM("04")
}
