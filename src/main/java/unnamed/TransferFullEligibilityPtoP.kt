/*
 * Holds a creditor adhesion flag and information text, both with defaults.
 */
package unnamed

data class TransferFullEligibilityPtoP(val creditorAdhesionIndicator: Boolean = false, val information: String = "")
