/*
 * Mutable pair of a transfer status code and its label.
 */
package unnamed

data class TransferStatus(var code: String, var label: String)
