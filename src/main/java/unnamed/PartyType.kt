/*
 * Maps each party type to its two-digit code; codes 03 and 06 have no entry.
 */
package unnamed

enum class PartyType(val code: kotlin.String) {
    PART(code = "01"),
    PART_MINOR(code = "02"),
    PART_LEGAL_REPRESENTATIVE(code = "04"),
    PART_AUTHORIZED_REPRESENTATIVE(code = "05"),
    PART_PRO(code = "07"),
    PRO(code = "08"),
    PRO_AUTHORIZED_REPRESENTATIVE(code = "09")
}
