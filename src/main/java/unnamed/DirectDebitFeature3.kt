/*
 * Two direct debit feature keys, usable wherever an AlertFlag is expected.
 */
package unnamed

enum class DirectDebitFeature3 : AlertFlag {
    DIRECT_DEBIT_MAIN, MANAGE_COMPANY_MANDATES
}
