/*
 * Holds a bank's display name, code and optional icon resource for the UI, built directly or from
 * an AggregationBank, whose code must parse as an Int or toInt throws. A code matching no BankType
 * leaves iconId null.
 */
package unnamed

class BankUiModel constructor(
        val name: String,
        val code: String,
        val iconId: Int?
) {
    // The logo is looked up by matching the bank's numeric code against the known bank types
    constructor(entity: AggregationBank) : this(
            name = entity.name,
            code = entity.code,
            iconId = BankType.values().find { it.id == entity.code.toInt() }?.drawable
    )

    /**
     * Two models are equal only when name, code and iconId all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankUiModel) return false

        if (name != other.name) return false
        if (code != other.code) return false
        if (iconId != other.iconId) return false

        return true
    }

    /**
     * Folds the three fields with the usual 31 multiplier, and a null iconId adds 0, so equal
     * models always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + (iconId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BankUIModel(name=$name, code=$code, iconId=$iconId)"
    }
}
