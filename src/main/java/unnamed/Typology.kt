package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

enum class Typology(val codes: List<String>) {
    HOUSE(listOf("18")),
    CAR(listOf("20")),
    DAILY(listOf("21")),
    /** ETNA and PEGA codes contain INSURANCE's, so they come first for find to reach them. */
    ETNA(listOf("ARD124", "ASP124")),
    PEGA(listOf("ARD51D")),
    INSURANCE(listOf("ARD")),
    /**
     * OTHER's empty code is contained in every non-null code, so find reaches it last as a
     * catch-all. Keep it last.
     */
    OTHER(listOf(""));

    companion object Finder {

        fun fromDto(dto: ShortTypologyBapi?) = values().find { Typology ->
            Typology.codes.any { dto?.code?.contains(it) == true }
        } ?: OTHER

        fun isEtna(contractId: String) = Typology.ETNA.codes.any { contractId.startsWith(it) }

        fun isPega(contractId: String) = contractId.startsWith(Typology.PEGA.codes.first())
    }
}
