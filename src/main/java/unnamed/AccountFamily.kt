/*
 * Builds an account family from an optional short typology; a null typology gives the type for an
 * empty code and a null name.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class AccountFamily(
    val type: AccountType,
    val name: String?
) {
    companion object {
        fun fromShortTypology(shortTypology: ShortTypologyBapi?): AccountFamily =
            AccountFamily(
                AccountType.fromCodeOrDefault(shortTypology?.code ?: ""),
                shortTypology?.label
            )
    }
}
