/*
 * Models one account as an immutable record and derives classification flags from its family and
 * subfamily types, its aggregated flag, its holder flag and its relation context. Each flag is
 * recomputed on every read, so it always follows the values the instance was built with. Equality
 * and hashing are written out by hand over all constructor properties. A composite key and a bank
 * lookup are derived from the identifier, entity code, uuid and bic.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext
import fr.lantabex.pulsar.sdk.domain.model.BankEnum
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

/**
 * Every property is a val, so a changed account means a new instance; nullable fields such as
 * pfmId, bic and uuid are handled by the members below rather than rejected at construction.
 */
data class Account(val id: String,
                   val pfmId: String?,
                   val contractLabel: String?,
                   val originalContractLabel: String?,
                   val productLabel: String?,
                   val ownerName: String?,
                   val reference: String,
                   val balance: Amount?,
                   val entityCode: String,
                   val bankName: Message,
                   val family: AccountFamily,
                   val subFamily: AccountSubFamily,
                   val cards: List<PfmCard>,
                   val iban: String,
                   val bic: String?,
                   val uuid: String?,
                   val upcomingAmount: Amount?,
                   val outstandingAmount: Amount?,
                   val aggregated: Boolean,
                   val aggregationRealmId: Int?,
                   val producerContractId: String?,
                   val holderIndicator: Boolean,
                   val pfmExcludedIndicator: Boolean,
                   val relationContext: AccountRelationContext,
                   val isPfmSynchronized: Boolean,
                   val authorizedOverdraft: Amount?,
                   val subscriptionDate: LocalDate?,
                   val status: ChannelStatus,
                   val routingEnabled: Boolean
) {

    /**
     * Unlike the checking-only flags below, this one ignores aggregated, so an aggregated current
     * or available-savings account still counts.
     */
    val isCurrentOrAvailableSavings: Boolean
        get() = family.type == AccountType.COMPTE_COURANT
                || family.type == AccountType.EPARGNE_DISPONIBLE

    val isCheckingAccount: Boolean
        get() = family.type == AccountType.COMPTE_COURANT

    /**
     * Same family test as isCheckingAccount, but an aggregated checking account gives false here.
     */
    val isCheckingAccountNotAggregated: Boolean
        get() = family.type == AccountType.COMPTE_COURANT && !aggregated

    /**
     * Tests only the subfamily, not the family, and excludes aggregated accounts.
     */
    val isForeignCurrencyAccount: Boolean
        get() = subFamily.type == AccountSubFamilyType.COMPTE_EN_DEVISE
                && !aggregated

    /**
     * All four conditions must hold: PLACEMENT_FINANCIER family, ASSURANCE_VIE subfamily, not
     * aggregated, and holderIndicator set; failing any one gives false.
     */
    val isLifeInsuranceHolder: Boolean
        get() = family.type == AccountType.PLACEMENT_FINANCIER
                && subFamily.type == AccountSubFamilyType.ASSURANCE_VIE
                && !aggregated
                && holderIndicator

    val isRenewableCredit: Boolean
        get() = family.type == AccountType.CREDIT_RENOUVELABLE
                && !aggregated

    /**
     * Because && binds tighter than ||, multipleCasden only gates the COMPTE_SUR_LIVRET_CASDEN
     * case. For a holder, DEPOT_SOLIDARITE_CASDEN gives true whatever the flag, while
     * COMPTE_SUR_LIVRET_CASDEN gives true when the flag is false and false when it is true. A
     * non-holder always gets false.
     */
    fun isCasdenProduct(multipleCasden: Boolean): Boolean {
        return holderIndicator &&
                (subFamily.type == AccountSubFamilyType.DEPOT_SOLIDARITE_CASDEN ||
                        !multipleCasden && subFamily.type == AccountSubFamilyType.COMPTE_SUR_LIVRET_CASDEN)
    }

    /**
     * True for null, an empty string, or a string made only of whitespace.
     */
    val isPfmIdBlank: Boolean
        get() = pfmId.isNullOrBlank()

    val isPartAccount: Boolean
        get() = relationContext == AccountRelationContext.PART

    val isProAccount: Boolean
        get() = relationContext == AccountRelationContext.PRO

    /**
     * Checks the 29 constructor properties in declaration order and returns false at the first
     * mismatch; a property added to the constructor must be added here and in hashCode to keep
     * them consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Account) return false

        if (this.id != other.id) return false
        if (this.pfmId != other.pfmId) return false
        if (this.contractLabel != other.contractLabel) return false
        if (this.originalContractLabel != other.originalContractLabel) return false
        if (this.productLabel != other.productLabel) return false
        if (this.ownerName != other.ownerName) return false
        if (this.reference != other.reference) return false
        if (this.balance != other.balance) return false
        if (this.entityCode != other.entityCode) return false
        if (this.bankName != other.bankName) return false
        if (this.family != other.family) return false
        if (this.subFamily != other.subFamily) return false
        if (this.cards != other.cards) return false
        if (this.iban != other.iban) return false
        if (this.bic != other.bic) return false
        if (this.uuid != other.uuid) return false
        if (this.upcomingAmount != other.upcomingAmount) return false
        if (this.outstandingAmount != other.outstandingAmount) return false
        if (this.aggregated != other.aggregated) return false
        if (this.aggregationRealmId != other.aggregationRealmId) return false
        if (this.producerContractId != other.producerContractId) return false
        if (this.holderIndicator != other.holderIndicator) return false
        if (this.pfmExcludedIndicator != other.pfmExcludedIndicator) return false
        if (this.relationContext != other.relationContext) return false
        if (this.isPfmSynchronized != other.isPfmSynchronized) return false
        if (this.authorizedOverdraft != other.authorizedOverdraft) return false
        if (this.subscriptionDate != other.subscriptionDate) return false
        if (this.status != other.status) return false
        if (this.routingEnabled != other.routingEnabled) return false

        return true
    }

    /**
     * A null uuid or bic is replaced by an empty string before the lookup, so the lookup never
     * receives null.
     */
    fun getBank() = BankEnum.getBankFromUuidOrBic(uuid.orEmpty(), bic.orEmpty())

    /**
     * Folds the same properties equals compares using the multiply-by-31 scheme, mapping null to 0
     * and booleans to 1 or 0, so equal accounts get equal hashes. Int overflow wraps silently and
     * does not throw.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (pfmId?.hashCode() ?: 0)
        result = 31 * result + (contractLabel?.hashCode() ?: 0)
        result = 31 * result + (originalContractLabel?.hashCode() ?: 0)
        result = 31 * result + (productLabel?.hashCode() ?: 0)
        result = 31 * result + (ownerName?.hashCode() ?: 0)
        result = 31 * result + reference.hashCode()
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + entityCode.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + family.hashCode()
        result = 31 * result + subFamily.hashCode()
        result = 31 * result + cards.hashCode()
        result = 31 * result + iban.hashCode()
        result = 31 * result + (bic?.hashCode() ?: 0)
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (upcomingAmount?.hashCode() ?: 0)
        result = 31 * result + (outstandingAmount?.hashCode() ?: 0)
        result = 31 * result + (if (aggregated) 1 else 0)
        result = 31 * result + (aggregationRealmId?.hashCode() ?: 0)
        result = 31 * result + (producerContractId?.hashCode() ?: 0)
        result = 31 * result + (if (holderIndicator) 1 else 0)
        result = 31 * result + (if (pfmExcludedIndicator) 1 else 0)
        result = 31 * result + relationContext.hashCode()
        result = 31 * result + (if (isPfmSynchronized) 1 else 0)
        result = 31 * result + (authorizedOverdraft?.hashCode() ?: 0)
        result = 31 * result + (subscriptionDate?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (if (routingEnabled) 1 else 0)
        return result
    }

    /**
     * Get the unique identifier of an [Account]
     * (It can be composed by its business identifier and the entity in which it is opened)
     *
     * @return String
     */
    fun getAccountKey(): String {
        // Both parts are non-null, so the key never contains the text null; for entityCode E1 and
        // id 42 the key is E1-42.
        return "$entityCode-$id"
    }
}
