/*
 * Holds one account's data inside the module and turns it into an AugmentedAccountDetails through
 * toAccountModel, adding only the caller's selection flag. Optional text fields default to empty
 * strings and balances to null, so only the id, type, owner, internal flag, relation context and
 * the two sticker flags must be given.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.login.AccountIdEntity

internal data class AccountEntity(
    val accountId: AccountIdEntity,
    val bankName: String = "",
    val accountType: String,
    val accountLabel: String = "",
    val bic: String = "",
    val uuid: String = "",
    val ownerName: String,
    val amount: Amount? = null,
    val upcoming: Amount? = null,
    val outstanding: Amount? = null,
    val contractLabel: String = "",
    val customerReference: String = "",
    val cards: List<CardEntity> = emptyList(),
    val isAccountFound: Boolean = true,
    val isLegacy: Boolean = false,
    val isClassicSynthesis: Boolean = false,
    val isInternal: Boolean,
    val relationContext: AccountRelationContext,
    val isProStickerDisplayEnabled: Boolean,
    val isPartStickerDisplayEnabled: Boolean
) {
    fun toAccountModel(isSelected: Boolean) =
        AugmentedAccountDetails(
            accountId = accountId.id.requireNonNullWithField(),
            bankId = accountId.entityCode.requireNonNullWithField(),
            bankName = bankName,
            accountType = accountType,
            accountLabel = accountLabel,
            bic = bic,
            uuid = uuid,
            accountOwnerName = ownerName,
            amount = amount,
            upcoming = upcoming,
            outstanding = outstanding,
            customerReference = customerReference,
            cards = cards.map { it.toDomain() },
            isInternal = isInternal,
            isLegacy = isLegacy,
            isClassicSynthesis = isClassicSynthesis,
            isSelected = isSelected,
            relationContext = relationContext,
            isProStickerDisplayEnabled = isProStickerDisplayEnabled,
            isPartStickerDisplayEnabled = isPartStickerDisplayEnabled
        )
}
