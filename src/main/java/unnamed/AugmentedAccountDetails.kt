/*
 * Holds one account's display data, with empty strings and nulls as defaults, and maps it to a
 * home quick-balance account row. The sticker type is derived from the relation context and two
 * display flags. toDetailsItem looks up bank colours and localized labels each time it is called.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext
import fr.lantabex.pulsar.sdk.domain.model.BankEnum
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class AugmentedAccountDetails(
  val accountId: String = "",
  val bankId: String = "",
  val bankName: String = "",
  val accountType: String = "",
  val accountLabel: String = "",
  val bic: String = "",
  val uuid: String = "",
  val accountOwnerName: String = "",
  val amount: Amount? = null,
  val upcoming: Amount? = null,
  val outstanding: Amount? = null,
  val customerReference: String = "",
  val cards: List<AugmentedCardDetails> = emptyList(),
  val isInternal: Boolean = false,
  val isLegacy: Boolean = false,
  val isClassicSynthesis: Boolean = false,
  var isSelected: Boolean = false,
  val relationContext: AccountRelationContext = AccountRelationContext.PART,
  val isProStickerDisplayEnabled: Boolean = false,
  val isPartStickerDisplayEnabled: Boolean = false
) {
  /**
   * Recomputed on every read rather than stored, so copies that change relationContext or either
   * flag get the matching sticker.
   */
  val stickerType: ProfileLabelType
    get() = StickerTypeResolver.getStickerType(
      relationContext = relationContext,
      isProStickerDisplayEnabled = isProStickerDisplayEnabled,
      isPartStickerDisplayEnabled = isPartStickerDisplayEnabled
    )

  fun toDetailsItem(isFirst: Boolean): HomeQuickBalanceRow.AccountItem {
    // Looked up even when isLegacy is true, though only the non-legacy branch reads it.
    val bank = BankEnum.getBankFromUuidOrBic(uuid, bic)

    // Missing amounts stay null in the row instead of being shown as zero; the trailing positional
    // arguments, isFirst among them, must keep the AccountItem constructor's order.
    return HomeQuickBalanceRow.AccountItem(
      id = accountId,
      label = PureSequence(accountLabel),
      owner = accountOwnerName,
      balance = amount?.let(::ColoredAmount),
      outstandingAmount = outstanding?.let(::ColoredAmount),
      upcomingAmount = upcoming?.let(::ColoredAmount),
      bank = if (!isLegacy) {
        BankUIModel(
          PureSequence(bankName),
          bank.colorPrimary.fromAttributeResource(),
          bank.colorSecondary.fromAttributeResource()
        )
      } else {
        null
      },
      null,
      null,
      false,
      isFirst,
      false,
      StringResources.getMessage(if (isLegacy) LoginStrings.legacyLabel else LoginStrings.defaultLabel),
      StringResources.getMessage(
        if (isClassicSynthesis) LoginStrings.classicSynthesisLabel else LoginStrings.synthesisLabel
      ),
      stickerType
    )
  }
}
