package unnamed

import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext

/**
 * The profile sticker of an account row: PRO and PART contexts get theirs only when their own
 * display option is on; anything else shows none.
 */
object StickerTypeResolver {
    fun getStickerType(
        relationContext: AccountRelationContext,
        isProStickerDisplayEnabled: Boolean,
        isPartStickerDisplayEnabled: Boolean
    ): ProfileLabelType = when {
        relationContext == AccountRelationContext.PRO && isProStickerDisplayEnabled -> ProfileLabelType.PRO
        relationContext == AccountRelationContext.PART && isPartStickerDisplayEnabled -> ProfileLabelType.PRIVATE
        else -> ProfileLabelType.NONE
    }
}
