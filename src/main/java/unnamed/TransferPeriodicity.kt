/*
 * Holds a transfer periodicity as a mutable code and label pair.
 */
package unnamed

data class TransferPeriodicity(
    var code: String,
    var label: String
)
