/*
 * Wraps an optional purchase proposal action view as one SealedBase2 case.
 */
package unnamed

internal data class DetailInformationStandardValueEntry(
    val myRequest: PurchaseProposalActionView?
) : SealedBase2()
