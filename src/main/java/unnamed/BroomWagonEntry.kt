/*
 * Holds a home-loan flag and a three-argument purchase click callback.
 */
package unnamed

data class BroomWagonEntry(
    val isHomeLoanEnabled: Boolean,
    val onPurchaseClicked: (String, DetailType, String) -> Unit
) : SealedBase()
