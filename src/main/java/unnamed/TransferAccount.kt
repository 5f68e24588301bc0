package unnamed

import fr.lantabex.pulsar.comm.bapi.model.account.AccountBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.DebtorCreditorBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.CreditorV2Bapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.DebtorV2Bapi
import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext
import fr.lantabex.pulsar.sdk.domain.model.BankEnum
import fr.lantabex.pulsar.sdk.domain.model.IdType
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

import java.time.LocalDateTime

/**
 * Plain holder for one account in a transfer, with every constructor parameter defaulted so that
 * TransferAccount() is a valid empty account; the fields declared with var can be changed after
 * creation, while accountType, the bank colours, isPro and countryCode are fixed at construction.
 */
data class TransferAccount(
    var id: String = "",
    var adhesionId: AdhesionId = AdhesionId(),
    var idType: IdType = IdType("", ""),
    var labelName: String = "",
    var reference: String = "",
    var ownerLabelName: String = "",
    var amount: Amount = Amount(),
    // thirdPartyAccount : compte tiers = un compte appartenant à un personne qui n'est pas le user
    var thirdPartyAccount: Boolean = false,
    var bankName: String = "",
    var shortRib: String = "",
    var rib: AccountHolder? = null,
    var iban: String = "",
    var bic: String = "",
    var activationDateTime: LocalDateTime? = null,
    var allowedTransferTypes: List<TransferCategoryType> = emptyList(),
    var familyType: CreditType = CreditType.OTHER,
    val accountType: TransferType2 = TransferType2.INTERNAL,
    val bankColorPrimary: Int = BankColors.defaultOtherBankPrimary,
    val bankColorSecondary: Int = BankColors.defaultOtherBankSecondary,
    val isPro: Boolean = false,
    val countryCode: String? = null
) {
    /**
     * Compares only the code of idType, never its label, so two IdType values with the same code
     * but different labels are treated alike.
     */
    val isPhoneNumberType
        get() = idType.code == TransferCreditorType.PHONE_NUMBER.code

    /**
     * familyType is set from the source data only by fromDebtor; accounts built any other way keep
     * CreditType.OTHER unless it is changed later.
     */
    val isRevolvingCredit
        get() = familyType == CreditType.REVOLVING_CREDIT

    /**
     * isExternal is a getter declared further down; it is recomputed from idType on every read, so
     * declaration order does not matter.
     */
    val isExternalThirdParty
        get() = thirdPartyAccount && isExternal

    val isExternalOrThirdParty
        get() = isExternal || thirdPartyAccount

    /**
     * Returns the French client category text chosen by isPro.
     */
    val clientType
        get() = (if (isPro) "professionnel" else "particulier")

    /**
     * Both transfer permissions depend only on allowedTransferTypes, which only fromCreditor
     * fills; other factories leave it as an empty list.
     */
    val isAllowedForTransfer
        get() = TransferCategoryType.isSingleRevolving(allowedTransferTypes)

    val isAllowedForDirectDebit
        get() = TransferCategoryType.containsRevolving(allowedTransferTypes)

    /**
     * Logically the same as !isExternalThirdParty: the result is false only when the account is
     * both a third-party account and external.
     */
    val isNotExternalThirdParty get() = (!thirdPartyAccount || (thirdPartyAccount && !isExternal))

    val isExternal get() = TransferCreditorType.isIbanOrExternal(idType.code)

    val isInternal get() = idType.code == TransferServiceType.INTERNAL.code

    /**
     * Factories that map backend account, creditor and debtor models into TransferAccount, plus
     * builders for the display messages that summarise an account.
     */
    companion object FACTORY {
        /**
         * A null source gives a default account; otherwise every missing text field becomes "" and
         * the fields not listed keep their defaults, for example thirdPartyAccount stays false.
         */
        fun fromDebtorCreditor(account: DebtorCreditorBapi?): TransferAccount {
            return account?.let {
                val id = account.id ?: ""
                val ownerLabel = account.ownerLabel ?: ""
                val accountName = account.accountLabel ?: ""
                val idType = IdType(account.idType?.code ?: "", account.idType?.label ?: "")
                val accountNumber = account.reference ?: ""
                TransferAccount(
                    id = id,
                    idType = idType,
                    labelName = accountName,
                    reference = accountNumber,
                    ownerLabelName = ownerLabel
                )
            } ?: run {
                // Reached only when account is null, because the let block always returns a
                // non-null TransferAccount.
                TransferAccount()
            }
        }

        /**
         * Maps an owned account; unlike the creditor and debtor factories, it always builds an
         * AccountHolder even when every RIB part is null, and it derives isPro from the account's
         * relation context.
         */
        fun fromAccount(account: AccountBapi): TransferAccount {
            // Reference prefers a non-empty IBAN, then a non-empty RIB account number, else "".
            // Example: IBAN "" and account number "123" give "123"; IBAN null and account number
            // null give "".
            val reference =
                if (account.identity?.iban.isNullOrEmpty()) {
                    if (account.identity?.rib?.accountNumber.isNullOrEmpty()) "" else account.identity?.rib?.accountNumber
                } else {
                    account.identity?.iban
                } ?: ""
            // The id template turns a null part into the text "null", for example "null-42",
            // whereas adhesionId replaces null parts with "".
            return TransferAccount(
                id = "${account.identification?.accountId?.entityCode}-${account.identification?.accountId?.id}",
                adhesionId = AdhesionId(
                    account.identification?.accountId?.entityCode ?: "",
                    account.identification?.accountId?.id ?: ""
                ),
                idType = IdType(
                    account.identity?.accountType?.code ?: "",
                    account.identity?.accountType?.label ?: ""
                ),
                labelName = account.identity?.productLabel ?: "",
                ownerLabelName = account.identity?.label ?: "",
                shortRib = account.identity?.rib?.accountNumber ?: "",
                rib = AccountHolder(
                    account.identity?.rib?.bankCode,
                    account.identity?.rib?.counterCode,
                    account.identity?.rib?.accountNumber,
                    account.identity?.rib?.ribKey
                ),
                iban = account.identity?.iban ?: "",
                bic = account.identity?.bic ?: "",
                reference = reference,
                amount = Amount(
                    account.identity?.balance?.value ?: 0.0,
                    account.identity?.balance?.currencyCode ?: ""
                ),
                bankColorPrimary = BankEnum.getBankFromBic(
                    account.identity?.bic ?: ""
                ).colorPrimary,
                bankColorSecondary = BankEnum.getBankFromBic(
                    account.identity?.bic ?: ""
                ).colorSecondary,
                isPro = account.identity?.relationContext?.code == AccountRelationContext.PRO.code
            )
        }

        /**
         * Maps a saved creditor; the caller supplies isPro, and thirdPartyAccount is true only
         * when isOwner is exactly false, so an unknown owner flag counts as the user's own
         * account.
         */
        fun fromCreditor(account: CreditorV2Bapi, isPro: Boolean): TransferAccount {
            // The creditor category decides idType and therefore isExternal, isPhoneNumberType and
            // isInternal on the result.
            val cat = TransferCreditorType.fromCreditor(account.creditor)
            // idType takes the category's name rather than a display label as its second part.
            return TransferAccount(
                id = "${account.identification?.creditorId?.entityCode}-${account.identification?.creditorId?.id}",
                idType = IdType(cat.code, cat.name),
                labelName = account.creditor?.accountLabel ?: "",
                reference = account.creditor?.reference ?: "",
                ownerLabelName = account.creditor?.ownerLabel ?: "",
                amount = Amount(
                    account.creditor?.amount?.value ?: 0.0,
                    account.creditor?.amount?.currencyCode ?: ""
                ),
                thirdPartyAccount = account.creditor?.isOwner == false,
                bankName = account.creditor?.bankName ?: "",
                bic = account.creditor?.bic ?: "",
                allowedTransferTypes = TransferCategoryType.fromCreditorDetails(account.creditor),
                activationDateTime = account.creditor?.activationDate?.let { date ->
                    if (date.isNotEmpty()) {
                        // Reached only for a non-empty date string; a missing or empty date leaves
                        // activationDateTime null.
                        DateTimeTextParser.toLocalDateTime(date)
                    } else {
                        null
                    }
                },
                rib = account.creditor?.rib?.let {
                    // A RIB with a null or empty account number is kept as null rather than as a
                    // partial AccountHolder; the desk code fills the second holder slot, where
                    // fromAccount uses the counter code.
                    if (account.creditor?.rib?.accountNumber.isNullOrEmpty()) {
                        null
                    } else {
                         AccountHolder(
                            it.bankCode,
                            it.deskCode,
                            it.accountNumber,
                            it.ribKey
                        )
                    }
                },
                iban = account.creditor?.iban ?: "",
                accountType = TransferType2.fromCode(account.creditor?.type?.code ?: ""),
                bankColorPrimary = BankEnum.getBankFromBic(
                    account.creditor?.bic ?: ""
                ).colorPrimary,
                bankColorSecondary = BankEnum.getBankFromBic(
                    account.creditor?.bic ?: ""
                ).colorSecondary,
                isPro = isPro,
                countryCode = account.creditor?.countryCode
            )
        }

        /**
         * Maps a debtor account; it never sets thirdPartyAccount, allowedTransferTypes,
         * activationDateTime or countryCode, so those keep their defaults.
         */
        fun fromDebtor(account: DebtorV2Bapi, isPro: Boolean): TransferAccount {
            // Every debtor gets the INTERNAL creditor category, whatever its type code says; the
            // type code instead sets familyType.
            val cat =TransferCreditorType.INTERNAL
            return TransferAccount(
                id = "${account.identification?.debtorId?.entityCode}-${account.identification?.debtorId?.id}",
                idType = IdType(cat.code, cat.name),
                labelName = account.debtor?.accountLabel ?: "",
                reference = account.debtor?.reference ?: "",
                ownerLabelName = account.debtor?.ownerLabel ?: "",
                amount = Amount(
                    account.debtor?.amount?.value ?: 0.0,
                    account.debtor?.amount?.currencyCode ?: ""
                ),
                bankName = account.debtor?.bankName ?: "",
                bic = account.debtor?.bic ?: "",
                familyType = CreditType.fromCode(account.debtor?.type?.code),
                rib = account.debtor?.rib?.let {
                    // Same rule as for creditors: no usable account number means no RIB.
                    if (account.debtor?.rib?.accountNumber.isNullOrEmpty()) {
                        null
                    } else {
                        AccountHolder(
                            it.bankCode,
                            it.deskCode,
                            it.accountNumber,
                            it.ribKey
                        )
                    }
                },
                iban = account.debtor?.iban ?: "",
                bankColorPrimary = BankEnum.getBankFromBic(
                    account.debtor?.bic ?: ""
                ).colorPrimary,
                bankColorSecondary = BankEnum.getBankFromBic(
                    account.debtor?.bic ?: ""
                ).colorSecondary,
                isPro = isPro
            )
        }

        /**
         * Chooses the message template by whether ownerLabel is empty. Example: ("Courant",
         * "Banque", "") gives accountSummary with two arguments, and a non-empty owner gives
         * accountSummaryWithOwner with three.
         */
        fun buildAccountSummary(accountLabel: String, bankName: String, ownerLabel: String): Message =
            when (ownerLabel.isNotEmpty()) {
                true -> {
                    ResourceWithArgs(
                        id = ResourceStrings.accountSummaryWithOwner,
                        args = listOf(
                            StringResources.fromText(accountLabel),
                            StringResources.fromText(bankName),
                            StringResources.fromText(ownerLabel)
                        )
                    )
                }

                false -> {
                    ResourceWithArgs(
                        id = ResourceStrings.accountSummary,
                        args = listOf(
                            StringResources.fromText(accountLabel),
                            StringResources.fromText(bankName)
                        )
                    )
                }
            }

        /**
         * Unlike buildAccountSummary, it always uses the four-argument template, so an empty
         * ownerLabel or amount is passed on as an empty argument.
         */
        fun buildAccountDetailSummary(
            accountLabel: String,
            bankName: String,
            ownerLabel: String,
            amount: String
        ): Message {
            // The argument order must match the placeholders in accountDetailSummary: label, bank,
            // owner, amount.
            return ResourceWithArgs(
                id = ResourceStrings.accountDetailSummary,
                args = listOf(
                    StringResources.fromText(accountLabel),
                    StringResources.fromText(bankName),
                    StringResources.fromText(ownerLabel),
                    StringResources.fromText(amount)
                )
            )
        }
    }
}
