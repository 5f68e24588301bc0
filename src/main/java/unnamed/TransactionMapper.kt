/*
 * Converts transaction DTOs into Transaction2 domain objects and folds search suggestions into a
 * deduplicated TextItem list. toTransactions builds the merchant list once from the payload's
 * included section and hands it, with the caller's accounts and categories, to toTransaction for
 * each entry. toTransaction resolves the source through findAccount, the category through
 * CategoryLookup and the type through findTransactionType. findAccount also calls
 * findTransactionType, through isCardCashIn, so the type rules decide both the type field and the
 * source. addSuggestion mutates the list it receives and returns that same list, so it can serve
 * as a fold step.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.transaction.SuggestionMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionCategoryScoreMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionMeniga
import fr.lantabex.pulsar.comm.meniga.model.transaction.TransactionsMeniga
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

class TransactionMapper {

    fun toTransactions(
        dto: TransactionsMeniga,
        accounts: List<Account>,
        categories: List<Category>,
    ): List<Transaction2> {
        // A null merchants section gives an empty list, so every merchant lookup in toTransaction
        // then yields null.
        val merchants = dto.included.merchants?.map { Merchant(it) } ?: emptyList()
        // Output keeps the order of dto.data, one Transaction2 per entry.
        return dto.data.map { transactionMeniga ->
            toTransaction(transactionMeniga, accounts, categories, merchants)
        }
    }

    fun toTransaction(
        dto: TransactionMeniga,
        accounts: List<Account>,
        categories: List<Category>,
        merchants: List<Merchant>,
    ): Transaction2 {
        // parsedData may be null; every field read through it then becomes null, an empty value or
        // a default.
        val parsedData = dto.parsedData
        // label prefers text and falls back to originalText. fullLabel joins the non-blank parts
        // with single spaces, so text "CB SHOP", a null label2 and label3 "PARIS" give "CB SHOP
        // PARIS".
        return Transaction2(
            transactionId = dto.id,
            source = findAccount(dto, accounts),
            label = dto.text ?: parsedData?.originalText,
            originalDate = dto.originalDate?.let { it.parseDateTime(DateFormats.isoLocalDateTime).toLocalDate() },
            dueDate = dto.dueDate?.let { it.parseDateTime(DateFormats.isoLocalDateTime).toLocalDate() },
            accountingDate = parsedData?.accountingDate?.let { it.parseDate(DateFormats.isoLocalDate) },
            amount = Amount.fromDoubleOrNull(dto.amount, dto.currency),
            category = CategoryLookup.find(categories, dto.categoryId),
            type = findTransactionType(
                parsedData?.transactionTypeCode,
                parsedData?.transactionSubtypeCode,
                dto.amount,
            ),
            subType = parsedData?.transactionSubtypeCode,
            granularity = parsedData?.transactionGranularityCode,
            cardId = parsedData?.cardId,
            instructionId = parsedData?.instructionId,
            fullLabel = listOf(
                dto.text ?: parsedData?.originalText,
                parsedData?.label2,
                parsedData?.label3,
            ).filter { !it.isNullOrBlank() }.joinToString(" "),
            reference = parsedData?.transactionReference ?: "",
            merchant = merchants.find { it.id == dto.merchantId },
            fee = Amount.fromString(parsedData?.chargesAmount, dto.currency, 0.0),
            chequeNumber = parsedData?.chequeNumber,
            counterpartLabel = parsedData?.counterpartyLabel,
            counterpartLabelAccountReference = parsedData?.counterpartyLabelAccountReference,
            suggestedCategories = dto.detectedCategories?.mapNotNull { toCategoryScore(it, categories) }
                ?: listOf(),
            simpleLabel = dto.text,
            accountId = dto.accountId?.toString(),
            originalText = parsedData?.originalText,
            label2 = parsedData?.label2,
            label3 = parsedData?.label3,
            isFlagged = dto.isFlagged ?: false,
            excludingTaxAmount = Amount.fromStringOrNull(parsedData?.excludingTaxAmount, dto.currency),
            vatAmount = Amount.fromStringOrNull(parsedData?.vatAmount, dto.currency),
            vatRate = parsedData?.vatRate,
            merchantContractId = parsedData?.merchantContractId,
            detailTransactionsItemNumber = parsedData?.detailTransactionsItemNumber,
            netAmount = parsedData?.let {
                // netAmount takes its own currency code, not dto.currency as the other amounts do.
                Amount.fromStringOrNull(
                    parsedData.netAmount,
                    parsedData.netAmountCurrencyCode,
                )
            },
            commissionAmount = Amount.fromStringOrNull(parsedData?.commissionAmount, dto.currency),
            comments = dto.comments?.map {
                // Comments keep only id and text. A null comment list becomes an empty list.
                Comment(it.id, it.comment)
            } ?: listOf(),
            siret = parsedData?.siret,
            transactionDebtor = DebtorInfo(
                debtorName = parsedData?.debtorName,
                debtorIBAN = parsedData?.debtorIBAN,
            ),
            transactionCreditor = CreditorInfo(
                creditorName = parsedData?.creditorName,
                creditorCountry = parsedData?.creditorCountry,
                creditorReference = parsedData?.creditorReference,
            ),
            transactionClient = TransactionClientInfo(
                clientLabel = parsedData?.clientLabel,
                clientAccount = parsedData?.clientAccount,
                clientIBAN = parsedData?.clientIBAN,
                clientBIC = parsedData?.clientBIC,
            ),
            transactionCounterParty = CounterpartyInfo(
                counterpartyAccountIdentifier = dto.counterpartyAccountIdentifier,
                counterpartyBank = parsedData?.counterpartyBank,
                counterpartyIBAN = parsedData?.counterpartyIBAN,
                counterpartyBIC = parsedData?.counterpartyBIC,
                counterpartyAddress = parsedData?.counterpartyAddress,
            ),
            transactionOperation = ReferenceInfo(
                otherReference = parsedData?.otherReference,
                transactionReason = parsedData?.transactionReason,
                mandateReference = parsedData?.mandateReference,
                presentationSequence = parsedData?.presentationSequence,
                otherLabel = parsedData?.otherLabel,
                creditorReference = parsedData?.creditorReference,
                motif = parsedData?.motif,
            ),
            transferType = parsedData?.transferType,
            chequeDepositId = parsedData?.chequeDepositId,
            text = dto.text,
            paymentLocationType = parsedData?.paymentLocationTypeCode.let { ProximityAlertType.Lookup.findById(it) },
            ics = parsedData?.ics,
        )
    }

    /**
     * Checks run in a fixed order: card cash-in or cash-out first, then an account match, then a
     * card match; null when none applies.
     */
    fun findAccount(
        dto: TransactionMeniga,
        accounts: List<Account>,
    ): ParcelableBase? {
        // Cards of every account are flattened, and the first card whose pfmId equals the
        // transaction's accountId text wins.
        val transactionAccount = accounts
            .flatMap { it.cards }
            .firstOrNull { it.pfmId == dto.accountId.toString() }

        // A card cash operation becomes a GlobalOperationSource even when an account with that
        // pfmId exists.
        if (isCardCashIn(dto)) {
            // A missing card id becomes an empty string and a missing transaction id becomes -1.
            // isCardActive is false when no card matched.
            return GlobalOperationSource(
                panId = dto.parsedData?.cardId ?: "",
                instructionId = dto.parsedData?.instructionId,
                transactionId = dto.id ?: -1,
                isCardActive = transactionAccount?.isActive == true,
            )
        }

        val account = accounts.find { it.pfmId == dto.accountId.toString() }

        return when {
            // Only COMPTE_COURANT and EPARGNE_DISPONIBLE give a source. Any other family returns
            // null and never falls through to the card check below.
            account != null -> when (account.family.type) {
                AccountType.COMPTE_COURANT -> AccountSource(dto.accountId.toString(), account.getAccountKey(), account.aggregated)
                AccountType.EPARGNE_DISPONIBLE -> SavingsSource(dto.accountId.toString(), account.getAccountKey(), account.aggregated)
                else -> null
            }

            // Card sources are always marked as not aggregated.
            transactionAccount != null -> CardSource(
                cardId = transactionAccount.cardId.orEmpty(),
                cardPfmId = transactionAccount.pfmId,
                isAggregated = false,
                isCardActive = transactionAccount.isActive,
            )

            else -> null
        }
    }

    // Falls back to a match on the type code alone when no type matches code and subtype.
    fun findTransactionType(type: Int?, subType: String?, amount: Double?) = TransactionType2.values()
        .find {
            // The first pass needs code, subtype and amount sign to match, and enum declaration
            // order settles ties. Example: code 5, subtype "X", amount -12.0 takes the first entry
            // with code 5, subtype "X" and a Negative or Any sign.
            matchesType(it, type, subType) && matchesAmount(it, amount)
        } ?: TransactionType2.values().find {
            // The second pass ignores the subtype. If the first pass finds nothing for code 5,
            // subtype "X", the first code-5 entry whose sign fits wins; with none, Autres.
            it.code == type && matchesAmount(it, amount)
        } ?: TransactionType2.Autres

    private fun matchesType(
        transactionType: TransactionType2,
        type: Int?,
        subType: String?,
    ): Boolean {
        val codeMeniga = transactionType.code
        // The subtype is compared with ==, so a null subtype matches only entries whose subType is
        // null.
        return codeMeniga == type &&
                transactionType.subType == subType
    }

    private fun matchesAmount(
        type: TransactionType2,
        amount: Double?,
    ): Boolean {
        // Entries with an Any sign accept every amount, null included.
        if (type.amountSign == AmountSign.Any) {
            return true
        }
        // The bucket of a null, zero or NaN amount is Any, so such amounts never match entries
        // that require Positive or Negative.
        return amount.toSignBucket() == type.amountSign
    }

    /**
     * kotlin.math.sign returns 1.0, -1.0, a signed zero or NaN. Only the first two map to a
     * concrete sign.
     */
    private fun Double?.toSignBucket(): AmountSign {
        if (this == null) {
            return AmountSign.Any
        }

        val signum = kotlin.math.sign(this)
        return when {
            signum == 1.0 -> AmountSign.Positive
            signum == -1.0 -> AmountSign.Negative
            else -> AmountSign.Any
        }
    }

    /**
     * Scores whose category id is not in the given list are dropped by the caller's mapNotNull. A
     * null score becomes 0.0.
     */
    private fun toCategoryScore(dto: TransactionCategoryScoreMeniga, categories: List<Category>): Pair<Category, Double>? =
        CategoryLookup.find(categories, dto.categoryId)
            ?.let { it to (dto.score ?: 0.0) }

    /**
     * Suggestions without text or id, and types not listed below, leave the accumulator unchanged.
     */
    fun addSuggestion(accumulator: MutableList<TextItem>, dto: SuggestionMeniga): MutableList<TextItem> {
        val text = dto.text
        val id = dto.id
        if (text == null || id == null) {
            return accumulator
        }

        when (dto.type) {
            "Merchant" -> {
                // Merchant suggestions with the same text merge their ids. The old item is removed
                // and a new one is appended, so ("Shop", [1]) plus id 2 becomes ("Shop", [1, 2])
                // at the end of the list.
                val item = accumulator.firstOrNull { item ->
                    item is TextItem.Merchant && item.text == text
                } as TextItem.Merchant?
                if (item == null) {
                    accumulator.add(TextItem.Merchant(text, listOf(id)))
                } else {
                    accumulator.remove(item)
                    accumulator.add(TextItem.Merchant(text, item.ids + id))
                }
            }

            "Description" -> {
                // Labels, comments and tags are deduplicated by text alone, and the suggestion id
                // is not kept.
                if (accumulator.none { (it is TextItem.Label) && it.text == text }) {
                    accumulator.add(TextItem.Label(text))
                }
            }

            "Comment" -> {
                if (accumulator.none { (it is TextItem.Comment) && it.text == text }) {
                    accumulator.add(TextItem.Comment(text))
                }
            }

            "Tag" -> {
                if (accumulator.none { (it is TextItem.Tag) && it.text == text }) {
                    accumulator.add(TextItem.Tag(text))
                }
            }

            "Category" -> if (accumulator.none { (it is TextItem.Category) && it.text == text }) {
                // For a category text only the first id seen is kept. Later suggestions with that
                // text but another id are ignored.
                accumulator.add(TextItem.Category(text, id))
            }
        }
        return accumulator
    }

    private fun isCardCashIn(dto: TransactionMeniga): Boolean {
        // The type is computed with the same inputs as toTransaction's type field, so both agree.
        val type = findTransactionType(dto.parsedData?.transactionTypeCode, dto.parsedData?.transactionSubtypeCode, dto.amount)
        // Both CB cash-out and cash-in types count, but only with granularity code "IN". A null
        // code gives false.
        return (type == TransactionType2.PaiementCBCashOut || type == TransactionType2.PaiementCBCashIn) &&
            dto.parsedData?.transactionGranularityCode.equals("IN")
    }
}
