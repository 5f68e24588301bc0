/*
 * Cache key that identifies one search by six optional string criteria. equals and hashCode
 * compare by value, so two keys built from the same criteria hit the same cache entry.
 */
package unnamed

class TransferSearchDebtorList(
    private val operationModeType: String? = null,
    private val categoryType: String? = null,
    private val personId: String? = null,
    private val iban: String? = null,
    private val debtorLabel: String? = null,
    private val pageNumber: String? = null
) : CacheKey {

    override fun toString(): String {
        return "TransferSearchDebtorList(operationModeType=$operationModeType, categoryType=$categoryType, personId=$personId, iban=$iban, debtorLabel=$debtorLabel, pageNumber=$pageNumber)"
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold in which a null field counts as 0. An all-null key hashes to
        // 0, and a key with only iban set gives 961 * iban.hashCode(), wrapping on Int overflow.
        var result = operationModeType?.hashCode() ?: 0
        result = 31 * result + (categoryType?.hashCode() ?: 0)
        result = 31 * result + (personId?.hashCode() ?: 0)
        result = 31 * result + (iban?.hashCode() ?: 0)
        result = 31 * result + (debtorLabel?.hashCode() ?: 0)
        result = 31 * result + (pageNumber?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the same class; because the class is final, the fields alone decide equality,
        // which keeps equals consistent with hashCode.
        if (other !is TransferSearchDebtorList) return false

        if (operationModeType != other.operationModeType) return false
        if (categoryType != other.categoryType) return false
        if (personId != other.personId) return false
        if (iban != other.iban) return false
        if (debtorLabel != other.debtorLabel) return false
        if (pageNumber != other.pageNumber) return false

        return true
    }
}
