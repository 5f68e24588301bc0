/*
 * Each constant carries a slash-separated key string and returns it through getText, so any
 * constant can be used wherever a TextProvider is expected. There are 34 constants: 31 keys start
 * with Urls/ and three start with HubCarbonFootPrint/. Adding a key means adding one constant with
 * its string; the strings are not checked for format here.
 */
package unnamed

/**
 * enum class to store remote url key
 */
enum class RemoteUrlKey(
    private val paramKey: String?
) : TextProvider {
    DISCOVER_AIDS_URL_KEY(paramKey = "Urls/AidesNatMaPrimeRenov"),
    HELP_AVAILABLE_URL_KEY(paramKey = "Urls/AidesNatFranceRenov"),
    LOCAL_HELP_AVAILABLE_URL_KEY(paramKey = "Urls/AidesLocales"),
    ECO_LOAN_URL_KEY(paramKey = "Urls/EcoPretTxZero"),
    ENERGY_RENOVATION_URL_KEY(paramKey = "Urls/PretRenoEnergetique"),
    KNOW_ECO_GESTURE_URL_KEY(paramKey = "Urls/LogementEtReno"),
    ADEME_URL_KEY(paramKey = "Urls/NosGestesClimatBilan"),
    ASSURE_LANDSCAPING_WORK_URL_KEY(paramKey = "Urls/AssurerMesTravauxAmenagement"),
    ADEME_DIVERS_URL_KEY(paramKey = "Urls/NosGestesClimatDocDivers"),
    ADEME_LOGEMENT_URL_KEY(paramKey = "Urls/NosGestesClimatDocLogement"),
    ADEME_PUBLIC_SERVICES_URL_KEY(paramKey = "Urls/NosGestesClimatDocServicesPublics"),
    ADEME_TRANSPORT_URL_KEY(paramKey = "Urls/NosGestesClimatDocEmpreinte"),
    ADEME_ALIMENTATION_URL_KEY(paramKey = "Urls/NosGestesClimatDocAlimentation"),
    ADEME_NUMERIC_URL_KEY(paramKey = "Urls/NosGestesClimatDocNumerique"),
    /**
     * These three keys use the HubCarbonFootPrint/ prefix instead of Urls/.
     */
    ADEME_LOCAL_STORAGE(paramKey = "HubCarbonFootPrint/AdemeLocalStorage"),
    ADEME_END_PARAMETER(paramKey = "HubCarbonFootPrint/AdemeParameterEndSimulator"),
    ADEME_RESULT_PARAMETER(paramKey = "HubCarbonFootPrint/AdemeParameterResult"),
    /**
     * This string starts in lowercase while the next one is capitalized; each string is kept
     * exactly as written, case included.
     */
    COZYNERGY_URL_KEY(paramKey = "Urls/cozynergyHorsPortail"),
    COZYNERGY_PORTAIL_URL_KEY(paramKey = "Urls/CozynergyPortail"),
    FINANCE_OR_FIND_MY_VEHICULE_URL_KEY(paramKey = "Urls/FinancerAchatVehicule"),
    ASSURE_MY_CAR_URL_KEY(paramKey = "Urls/AssurerMaVoiture"),
    STICKER_CRIT_AIR_URL_KEY(paramKey = "Urls/EstimVignetteCritAir"),
    DISCOVER_REGULATORY_CHANGES_URL_KEY(paramKey = "Urls/DecouvrirChangementsReglementaires"),
    MY_IMPACT_TRANSPORT_URL_KEY(paramKey = "Urls/MonImpactTransport"),
    LOW_EMISSION_ZONE_URL_KEY(paramKey = "Urls/ZonesFaiblesEmissions"),
    LOCAL_HELP_FOR_VEHICULE_URL_KEY(paramKey = "Urls/AidesLocalesVehicules"),
    NATIONAL_HELP_FOR_VEHICULE_URL_KEY(paramKey = "Urls/AidesNationalesVehicule"),
    ECO_MOBILITY_URL_KEY(paramKey = "Urls/EcoMobilite"),
    GREEN_ENGAGEMENT_URL_KEY(paramKey = "Urls/GreenEngagement"),
    GREEN_RULES_URL_KEY(paramKey = "Urls/GreenRules"),
    GREEN_TRANSITION_URL_KEY(paramKey = "Urls/GreenTransition"),
    GREEN_PROJECTS_URL_KEY(paramKey = "Urls/GreenProjects"),
    /**
     * The key string omits the Green part that the constant's name carries.
     */
    GREEN_REGIONAL_INFO_URL_KEY(paramKey = "Urls/RegionalInfo"),
    GREEN_PAPERNEST_URL_KEY(paramKey = "Urls/papernest");


    /**
     * Returns the stored key unchanged; every constant passes a non-null string, so none of these
     * entries returns null even though the type allows it.
     */
    override fun getText(): String? = paramKey
}
