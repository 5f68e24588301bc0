/*
 * Holds the four parts of a bank account identifier and builds them from two DTO shapes. Each
 * DTO's own field names map onto bankId, deskId, accountNumber and key, and each source field name
 * is passed to requireNonNullWithField. Equality, hashing and the string form all use the four
 * fields.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.account.RibBapi
import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.BankIdBapi

class RibDetails(
    val bankId: String,
    val deskId: String,
    val accountNumber: String,
    val key: String
) {

    constructor(dto: BankIdBapi) : this(
        bankId = dto.bankid.requireNonNullWithField("bankId"),
        deskId = dto.deskid.requireNonNullWithField("deskId"),
        accountNumber = dto.accountNumber.requireNonNullWithField("accountNumber"),
        key = dto.ribKey.requireNonNullWithField("ribKey")
    )

    constructor(dto: RibBapi) : this(
        bankId = dto.bankCode.requireNonNullWithField("bankCode"),
        deskId = dto.counterCode.requireNonNullWithField("counterCode"),
        accountNumber = dto.accountNumber.requireNonNullWithField("accountNumber"),
        key = dto.ribKey.requireNonNullWithField("ribKey")
    )

    /**
     * True only when all four parts contain non-whitespace text; for example, a key of " " fails.
     */
    fun isValid(): Boolean {
        return bankId.isNotBlank() && deskId.isNotBlank() && accountNumber.isNotBlank() && key.isNotBlank()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RibDetails) return false

        if (bankId != other.bankId) return false
        if (deskId != other.deskId) return false
        if (accountNumber != other.accountNumber) return false
        if (key != other.key) return false

        return true
    }

    /**
     * Combines the four field hashes with the multiplier 31 in the same order equals compares
     * them, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = bankId.hashCode()
        result = 31 * result + deskId.hashCode()
        result = 31 * result + accountNumber.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every field in full, including the account number and key.
        return "Rib(bankId=$bankId, deskId=$deskId, accountNumber=$accountNumber, key=$key)"
    }

}
