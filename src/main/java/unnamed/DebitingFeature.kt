/*
 * Debiting feature keys, usable wherever a TextSource is expected.
 */
package unnamed

internal enum class DebitingFeature : TextSource {
    INCOME_DEBITINGS, INCOME_DEBITINGS_V2
}
