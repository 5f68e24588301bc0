/*
 * Names the display switches of the hub screens, each by a parameter key of the form
 * "Section/Flag", such as "HubCoachGreen/DisplayActuality". The Titled title simply returns that
 * key. Entries are grouped by section prefix, and several section names repeat a flag of another
 * section.
 */
package unnamed

enum class HubFeature(private val paramKey: String?): Titled {
	/**
	 * These seven keys share the HubCoachGreen section; five of their flags,
	 * ComputeCarbonFootPrint, AdaptMyHome, DecarbonizeMobility, OrientMySavings and Actuality,
	 * reappear as section names below.
	 */
	COMPUTE_CARBON_FOOTPRINT_ENABLED("HubCoachGreen/DisplayComputeCarbonFootPrint"),
	ADAPT_MY_HOME_ENABLED("HubCoachGreen/DisplayAdaptMyHome"),
	OPTIMIZE_BANKING_USAGE_ENABLED("HubCoachGreen/DisplayOptimizeBankingSpace"),
	DECARBONIZE_MOBILITY_ENABLED("HubCoachGreen/DisplayDecarbonizeMobility"),
	ORIENT_MY_SAVINGS_ENABLED("HubCoachGreen/DisplayOrientMySavings"),
	ACTUALITY_ENABLED("HubCoachGreen/DisplayActuality"),
	REGIONAL_INFO_ENABLED("HubCoachGreen/DisplayRegionalInfo"),
	PAPERNEST_ENABLED("HubActuality/DisplayPapernest"),
	ADEME_SIMULATOR_ENABLED("HubCarbonFootPrint/DisplayAdemeSimulator"),
	ADEME_RESULT_ENABLED("HubCarbonFootPrint/DisplayAdemeResult"),
	CONVERTOR_ENABLED("HubCarbonFootPrint/DisplayConvertMyUses"),
	FIND_FINANCING_ENABLED("HubAdaptMyHome/DisplayFindFinancing"),
	ENERGY_EXPENSES_ENABLED("HubAdaptMyHome/DisplayIdentifyEnergyExpenses"),
	IDENTIFY_RENOVATION_WORK_ENABLED("HubAdaptMyHome/DisplayIdentifyRenovationWork"),
	INSURE_MY_WORK_ENABLED("HubAdaptMyHome/DisplayInsureMyWork"),
	ECO_GESTURE_ENABLED("HubAdaptMyHome/DisplayKnowEcoGesture"),
	KNOW_HELP_AVAILABLE_ENABLED("HubAdaptMyHome/DisplayLearnMoreAboutHelp"),
	PARTNER_INSERT_ENABLED("HubAdaptMyHome/DisplayPartnerInsert"),
	/**
	 * UnderstandingIssues and LearnMoreAboutHelp here are also used as section names further down.
	 */
	UNDERSTANDING_ISSUES_ENABLED("HubDecarbonizeMobility/DisplayUnderstandingIssues"),
	/**
	 * This key repeats the flag name DisplayLearnMoreAboutHelp used by
	 * KNOW_HELP_AVAILABLE_ENABLED. Only the section prefix tells the two keys apart.
	 */
	LEARN_MORE_ABOUT_HELP_ENABLED("HubDecarbonizeMobility/DisplayLearnMoreAboutHelp"),
	FIND_MY_VEHICLE_ENABLED("HubDecarbonizeMobility/DisplayFindMyVehicule"),
	ASSURE_MY_VEHICLE_ENABLED("HubDecarbonizeMobility/DisplayAssureMyVehicule"),
	TRANSPORT_EXPENSES_ENABLED("HubDecarbonizeMobility/DisplayIdentifyTransportExpenses"),
	ADOPT_ECO_MOBILITY_ENABLED("HubDecarbonizeMobility/DisplayAdoptEcoMobility"),
	REGULATORY_CHANGES_ENABLED("HubUnderstandingIssues/DisplayRegulatoryChanges"),
	LOW_EMISSION_ZONE_ENABLED("HubUnderstandingIssues/DisplayLowEmissionZones"),
	CRIT_AIR_ENABLED("HubUnderstandingIssues/DisplayVignetteCritAir"),
	TRANSPORT_IMPACT_ENABLED("HubUnderstandingIssues/DisplayTransportImpact"),
	NATIONAL_HELP_FOR_VEHICLE_ENABLED("HubLearnMoreAboutHelp/DisplayNationalHelpForVehicules"),
	NATIONAL_HELP_FOR_CARS_ENABLED("HubLearnMoreAboutHelp/DisplayNationalHelpForCars"),
	ENGAGEMENT_ENABLED("HubOrientMySavings/DisplayEngagement"),
	GREEN_RULES_ENABLED("HubOrientMySavings/DisplayGreenRules"),
	GREEN_TRANSITIONS_ENABLED("HubOrientMySavings/DisplayGreenTransitions"),
	GREEN_PROJECTS_ENABLED("HubOrientMySavings/DisplayGreenProjects");

	/**
	 * Returns the raw parameter key; no entry passes null, so the value is never null here.
	 */
	override val title: String?
		get() = paramKey
}
