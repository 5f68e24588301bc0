/*
 * Chooses a sticker icon for an account relation context. PRO and PART give their icon only when
 * that sticker's display flag is true. Every other case gives NONE.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext

object ProductIconFactory {
    @JvmStatic
    fun AccountRelationContext.getStickerType(
        isProStickerDisplayEnabled: Boolean,
        isPrivateStickerDisplayEnabled: Boolean
    ): ProductIcon =
        when {
            this == AccountRelationContext.PRO && isProStickerDisplayEnabled -> ProductIcon.PRO
            this == AccountRelationContext.PART && isPrivateStickerDisplayEnabled -> ProductIcon.PRIVATE
            else -> ProductIcon.NONE
        }
}
