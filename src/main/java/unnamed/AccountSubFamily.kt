/*
 * Pairs an account subfamily type with its label, built from a short typology whose code is
 * matched against the known types.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class AccountSubFamily(
    val type: AccountSubFamilyType,
    val name: String?
) {

    companion object {

        /**
         * A null typology gives the type found for an empty code and a null name; with no
         * argument, UNKNOWN's code and an empty label are used.
         */
        fun fromTypology(shortTypology: ShortTypologyBapi? = ShortTypologyBapi(AccountSubFamilyType.UNKNOWN.code, "")) =
            AccountSubFamily(AccountSubFamilyType.findByCode(shortTypology?.code ?: ""), shortTypology?.label)
    }
}
