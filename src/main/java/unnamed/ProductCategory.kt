/*
 * Maps product category codes, or a contract identifier containing one, to a category, with OTHER
 * as the default.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewIdentificationBapi

enum class ProductCategory(val code: String) {
    CAR(code = "51D017"),
    MOTORCYCLE(code = "51D018"),
    HOUSE(code = "51D023"),
    HOUSE_OTHER(code = "51D024"),
    DAILY(code = "51D025"),
    OTHER(code = "");

    companion object {
        /**
         * Exact match on code; null or an unknown code matches no entry and gives OTHER.
         */
        fun fromCode(code: String?): ProductCategory = values().firstOrNull { it.code == code } ?: OTHER

        /**
         * First entry in declaration order whose code occurs in the contract id; a null contract
         * or id makes every test false, giving OTHER.
         */
        fun fromContract(contract: AugmentedSynthesisViewIdentificationBapi?): ProductCategory = values().firstOrNull {
            contract?.contractId?.id?.contains(it.code) ?: false
        } ?: OTHER
    }
}
