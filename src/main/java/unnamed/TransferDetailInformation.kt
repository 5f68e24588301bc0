/*
 * Holds four mutable, nullable transfer detail blocks, one per transfer kind, each null by
 * default.
 */
package unnamed

data class TransferDetailInformation(

    var ipInformation: IpInformation? = null,

    var ptopInformation: P2PInformation? = null,

    var wiseInformation: TransferWiseInformation? = null,

    var revolvingCreditInformation: TransferRevolvingCreditInformation? = null

)
