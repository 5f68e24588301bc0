/*
 * Models one account transaction as immutable data and derives display and classification facts
 * from it. Location text is chosen first by transaction type and then, for card payments, by a
 * payment location type that prefers the transaction's own value over the merchant's; a caller
 * flag decides whether city names may be shown. The type predicates group TransactionType2 values
 * into transfer, SEPA direct debit and card categories, and the card ones also check granularity
 * against ResultCode.IN. Hand-written equals, hashCode and toString cover every constructor field
 * in the same order.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

/**
 * Because equals, hashCode and toString are overridden, the data class generates only copy and the
 * componentN functions. The body properties displayLabel and effectivePaymentLocationType are
 * computed once at construction and take no part in equality, hashing or toString.
 */
data class Transaction2(
    val transactionId: Int?,
    val source: ParcelableBase?,
    val label: String?,
    val originalDate: LocalDate?,
    val dueDate: LocalDate?,
    val accountingDate: LocalDate?,
    val amount: Amount?,
    val category: Category?,
    val type: TransactionType2,
    val subType: String?,
    val granularity: String?,
    val cardId: String?,
    val instructionId: String?,
    val fullLabel: String,
    val reference: String,
    val merchant: Merchant?,
    val fee: Amount?,
    val chequeNumber: String?,  // check number
    val counterpartLabel: String?,
    val counterpartLabelAccountReference: String?,
    val suggestedCategories: List<Pair<Category, Double>>,
    val simpleLabel: String?,
    val accountId: String?,
    val originalText: String?,
    val label2: String?,
    val label3: String? = null,
    val isFlagged: Boolean,
    val excludingTaxAmount: Amount?,
    val vatAmount: Amount?,
    val vatRate: String?,
    val merchantContractId: String?,
    val detailTransactionsItemNumber: String?,
    val netAmount: Amount?,
    val commissionAmount: Amount?,
    val comments: List<Comment> = emptyList(),
    val canBeDeferred: Boolean = false,
    val siret: String? = null,
    val transactionDebtor: DebtorInfo? = null,
    val transactionCreditor: CreditorInfo? = null,
    val transactionClient: TransactionClientInfo? = null,
    val transactionCounterParty: CounterpartyInfo? = null,
    val transactionOperation: ReferenceInfo? = null,
    val transferType: String? = null,
    val chequeDepositId: String? = null,
    val text: String? = null,
    val paymentLocationType: ProximityAlertType? = ProximityAlertType.UNKNOWN,
    val canBeOptimized: Boolean = false,
    val ics: String? = null
) : Identifiable<Int?> {
    // The identifier is the nullable transactionId, so all transactions built without an id report
    // the same null identifier.
    override fun identifier() = transactionId

    // Falls back to the merchant's value when the transaction has no SIRET
    val displayLabel: String? = siret ?: merchant?.siret

    // Use the one from the transaction if provided,
    // or else go for the value given by the merchant
    val effectivePaymentLocationType: ProximityAlertType? =
        paymentLocationType ?:
        merchant?.paymentLocationType

    // paymentLocationType defaults to UNKNOWN rather than null, so the merchant fallback only
    // applies when a caller passes null explicitly. With the default, the value is UNKNOWN, it
    // reaches the else branch, and the result is null.
    private fun cardLocation(shouldShowMapForUser: Boolean) : Message? = when(effectivePaymentLocationType) {
        // If merchant, address or city is null, the result is null. When shouldShowMapForUser is
        // false, the city is not shown even if it is known.
        ProximityAlertType.PROXIMITY -> if (shouldShowMapForUser) merchant?.address?.city?.let { StringResources.fromText(it) } else null
        // DISTANCE ignores shouldShowMapForUser and always returns the distance message.
        ProximityAlertType.DISTANCE -> messageOf(MapProvider.distance)
        else -> null
    }

    // Only cash withdrawals and the two card payment types can produce a location. Every other
    // type returns null whatever the flag.
    fun getLocation(shouldShowMapForUser: Boolean) : Message? = when (type) {
        TransactionType2.RetraitEspeces -> {
            // Cash withdrawals use the merchant city directly and never look at
            // effectivePaymentLocationType. The flag then decides whether that city is returned.
            val cashLocation = merchant?.address?.city?.let { StringResources.fromText(it) }
            if (shouldShowMapForUser) cashLocation else null
        }

        // Both card payment directions share the same rule through cardLocation.
        TransactionType2.PaiementCBCashOut,
        TransactionType2.PaiementCBCashIn -> {
            cardLocation(shouldShowMapForUser)
        }

        else -> null
    }

    // Outgoing covers the internal sent type plus the two external sent types. It is private and
    // used only by isAnyTransfer.
    private fun isOutgoingTransfer() : Boolean = type == TransactionType2.VirementEmisInterne || isOutgoingExternalTransfer()
    // Incoming covers the internal received type plus the two external received types.
    fun isIncomingTransfer() : Boolean = type == TransactionType2.VirementRecuInterne || isIncomingExternalTransfer()

    // The identity check comes first, then the type check, then a field-by-field comparison that
    // returns false at the first difference. It compares the raw paymentLocationType, not the
    // merchant-derived effective value.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transaction2) return false

        if (transactionId != other.transactionId) return false
        if (source != other.source) return false
        if (label != other.label) return false
        if (originalDate != other.originalDate) return false
        if (dueDate != other.dueDate) return false
        if (accountingDate != other.accountingDate) return false
        if (amount != other.amount) return false
        if (category != other.category) return false
        if (type != other.type) return false
        if (subType != other.subType) return false
        if (granularity != other.granularity) return false
        if (cardId != other.cardId) return false
        if (instructionId != other.instructionId) return false
        if (fullLabel != other.fullLabel) return false
        if (reference != other.reference) return false
        if (merchant != other.merchant) return false
        if (fee != other.fee) return false
        if (chequeNumber != other.chequeNumber) return false
        if (counterpartLabel != other.counterpartLabel) return false
        if (counterpartLabelAccountReference != other.counterpartLabelAccountReference) return false
        // List equality depends on order, so the same category scores in a different order make
        // two transactions unequal.
        if (suggestedCategories != other.suggestedCategories) return false
        if (simpleLabel != other.simpleLabel) return false
        if (accountId != other.accountId) return false
        if (originalText != other.originalText) return false
        if (label2 != other.label2) return false
        if (label3 != other.label3) return false
        if (isFlagged != other.isFlagged) return false
        if (excludingTaxAmount != other.excludingTaxAmount) return false
        if (vatAmount != other.vatAmount) return false
        if (vatRate != other.vatRate) return false
        if (merchantContractId != other.merchantContractId) return false
        if (detailTransactionsItemNumber != other.detailTransactionsItemNumber) return false
        if (netAmount != other.netAmount) return false
        if (commissionAmount != other.commissionAmount) return false
        // Comments are also compared in order.
        if (comments != other.comments) return false
        if (canBeDeferred != other.canBeDeferred) return false
        if (siret != other.siret) return false
        if (transactionDebtor != other.transactionDebtor) return false
        if (transactionCreditor != other.transactionCreditor) return false
        if (transactionClient != other.transactionClient) return false
        if (transactionCounterParty != other.transactionCounterParty) return false
        if (transactionOperation != other.transactionOperation) return false
        if (transferType != other.transferType) return false
        if (chequeDepositId != other.chequeDepositId) return false
        if (text != other.text) return false
        if (paymentLocationType != other.paymentLocationType) return false
        if (canBeOptimized != other.canBeOptimized) return false
        if (ics != other.ics) return false

        return true
    }

    // True for exactly two types, RemiseSDD and PrelevementSDD, whatever the granularity.
    fun isSepaDirectDebit() = type == TransactionType2.RemiseSDD || type == TransactionType2.PrelevementSDD

    fun isOutgoingExternalTransfer() =
        type == TransactionType2.VirementEmisExterne ||
                type == TransactionType2.VirementEmisExterneWithSubtype

    fun isIncomingExternalTransfer() =
        type == TransactionType2.VirementRecuExterne ||
                type == TransactionType2.VirementRecuExterneWithSubType

    // Both conditions must hold: a card payment type whose granularity differs from
    // ResultCode.IN.code returns false. Each call builds a new two-element list for the membership
    // test.
    fun isCardPaymentIn() = type in listOf(TransactionType2.PaiementCBCashOut, TransactionType2.PaiementCBCashIn) && granularity == ResultCode.IN.code

    // This is the same granularity test applied to the RemiseCB type only.
    fun isCardDepositIn() = type == TransactionType2.RemiseCB && granularity == ResultCode.IN.code

    // True for exactly six types: the three sent and the three received transfer types.
    fun isAnyTransfer() = isOutgoingTransfer() || isIncomingTransfer()

    // Fields are folded in the same order as equals, so equal objects hash equally. Each step
    // multiplies by 31 and adds the field hash, with 0 for null. For example, transactionId 5 and
    // a null source give 31 * 5 + 0 = 155 before the next field. Int overflow wraps silently.
    override fun hashCode(): Int {
        var result = transactionId?.hashCode() ?: 0
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (originalDate?.hashCode() ?: 0)
        result = 31 * result + (dueDate?.hashCode() ?: 0)
        result = 31 * result + (accountingDate?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        // type, fullLabel, reference, suggestedCategories and comments are non-null, so they are
        // hashed without a null guard.
        result = 31 * result + type.hashCode()
        result = 31 * result + (subType?.hashCode() ?: 0)
        result = 31 * result + (granularity?.hashCode() ?: 0)
        result = 31 * result + (cardId?.hashCode() ?: 0)
        result = 31 * result + (instructionId?.hashCode() ?: 0)
        result = 31 * result + fullLabel.hashCode()
        result = 31 * result + reference.hashCode()
        result = 31 * result + (merchant?.hashCode() ?: 0)
        result = 31 * result + (fee?.hashCode() ?: 0)
        result = 31 * result + (chequeNumber?.hashCode() ?: 0)
        result = 31 * result + (counterpartLabel?.hashCode() ?: 0)
        result = 31 * result + (counterpartLabelAccountReference?.hashCode() ?: 0)
        result = 31 * result + suggestedCategories.hashCode()
        result = 31 * result + (simpleLabel?.hashCode() ?: 0)
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (originalText?.hashCode() ?: 0)
        result = 31 * result + (label2?.hashCode() ?: 0)
        result = 31 * result + (label3?.hashCode() ?: 0)
        // Booleans contribute 1 for true and 0 for false.
        result = 31 * result + (if (isFlagged) 1 else 0)
        result = 31 * result + (excludingTaxAmount?.hashCode() ?: 0)
        result = 31 * result + (vatAmount?.hashCode() ?: 0)
        result = 31 * result + (vatRate?.hashCode() ?: 0)
        result = 31 * result + (merchantContractId?.hashCode() ?: 0)
        result = 31 * result + (detailTransactionsItemNumber?.hashCode() ?: 0)
        result = 31 * result + (netAmount?.hashCode() ?: 0)
        result = 31 * result + (commissionAmount?.hashCode() ?: 0)
        result = 31 * result + comments.hashCode()
        result = 31 * result + (if (canBeDeferred) 1 else 0)
        result = 31 * result + (siret?.hashCode() ?: 0)
        result = 31 * result + (transactionDebtor?.hashCode() ?: 0)
        result = 31 * result + (transactionCreditor?.hashCode() ?: 0)
        result = 31 * result + (transactionClient?.hashCode() ?: 0)
        result = 31 * result + (transactionCounterParty?.hashCode() ?: 0)
        result = 31 * result + (transactionOperation?.hashCode() ?: 0)
        result = 31 * result + (transferType?.hashCode() ?: 0)
        result = 31 * result + (chequeDepositId?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (paymentLocationType?.hashCode() ?: 0)
        result = 31 * result + (if (canBeOptimized) 1 else 0)
        result = 31 * result + (ics?.hashCode() ?: 0)
        return result
    }

    // The output starts with "Transaction(" instead of the class name and prints the raw
    // paymentLocationType. It leaves out the two derived body properties.
    override fun toString(): String =
        "Transaction(id=$transactionId, source=$source, label=$label, originalDate=$originalDate, dueDate=$dueDate" +
            ", accountingDate=$accountingDate, amount=$amount, category=$category, type=$type, subType=$subType" +
            ", granularity=$granularity, cardId=$cardId, instructionId=$instructionId, fullLabel=$fullLabel" +
            ", reference=$reference, merchant=$merchant, fee=$fee, chequeNumber=$chequeNumber, counterpartLabel=" +
            "$counterpartLabel, counterpartLabelAccountReference=$counterpartLabelAccountReference" +
            ", suggestedCategories=$suggestedCategories, simpleLabel=$simpleLabel" +
            ", accountId=$accountId, originalText=$originalText, label2=$label2, label3=$label3, isFlagged=$isFlagged" +
            ", excludingTaxAmount=$excludingTaxAmount, vatAmount=$vatAmount, vatRate=$vatRate" +
            ", merchantContractId=$merchantContractId" +
            ", detailTransactionsItemNumber=$detailTransactionsItemNumber, netAmount=$netAmount" +
            ", commissionAmount=$commissionAmount, comments=" +
            "$comments, canBeDeferred=$canBeDeferred, siret=$siret, transactionDebtor=$transactionDebtor" +
            ", transactionCreditor=" +
            "$transactionCreditor, transactionClient=$transactionClient" +
            ", transactionCounterParty=$transactionCounterParty, transactionOperation=$transactionOperation" +
            ", transferType=$transferType, chequeDepositId=$chequeDepositId, text=$text" +
            ", paymentLocationType=$paymentLocationType" +
            ", canBeOptimized=$canBeOptimized, ics=$ics)"
}
