/*
 * Declares a TextSource enum with the single constant PENDINGTRAYS_VALUATION.
 */
package unnamed

internal enum class PendingTraysValuationType : TextSource {
    PENDINGTRAYS_VALUATION,
    ;
}
