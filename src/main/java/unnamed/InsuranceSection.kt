/*
 * Enumerates insurance screens or sections, each carrying a parameter key under the shared
 * "InsurancesBlue/" prefix that it exposes as its Titled title.
 */
package unnamed

enum class InsuranceSection(
    private val paramKey: String
) : Titled {
    CONTRACTS("InsurancesBlue/Contracts"),

    SIMULATIONS("InsurancesBlue/Simulations"),

    DISPLAY_SIMULATION("InsurancesBlue/DisplaySimulation"),

    ELIGIBILITY_PEGA("InsurancesBlue/EligibilityPega"),

    DISPATCHER_PEGA("InsurancesBlue/DispatcherPega"),

    ETNA_NO_LIFE("InsurancesBlue/EtnaNoLife"),

    PEGA_NO_LIFE("InsurancesBlue/PegaNoLife"),

    DISPLAY_SINISTERS("InsurancesBlue/DisplaySinister"),

    DISPLAY_SERVICES("InsurancesBlue/DisplayServices"),

    DISPLAY_DETAIL("InsurancesBlue/DisplayDetail");

    /**
     * The title is the raw parameter key, for example CONTRACTS gives "InsurancesBlue/Contracts".
     */
    override val title
        get() = paramKey
}
