/*
 * Holds a fixed configuration for the extra menu module: thirteen feature flags, of which only the
 * settings feature is turned on, are bundled with the identifier "extra_menu" and a title string
 * resource into one ModuleConfiguration.
 */
package unnamed

object ExtraMenuFeatures {
    /**
     * These aliases are declared above features, and object properties initialize in declaration
     * order, so they hold their values before the map reads them.
     */
    private val coachFeature = ExtraMenuFeature.EXTRA_MENU_FEATURE_COACH
    private val greenCoachFeature = ExtraMenuFeature.EXTRA_MENU_FEATURE_GREEN_COACH
    private val paymentMethodFeature = ExtraMenuFeature.EXTRA_MENU_FEATURE_PAYMENT_METHOD
    private val requestsFeature = ExtraMenuFeature.EXTRA_MENU_FEATURE_REQUESTS
    private val documentsFeature = ExtraMenuFeature.EXTRA_MENU_FEATURE_DOCUMENTS
    private val documentsProFeature = ExtraMenuFeature.EXTRA_MENU_FEATURE_DOCUMENTS_PRO
    private val settingsFeature = ExtraMenuFeature.EXTRA_MENU_FEATURE_SETTINGS
    private val insuranceFeature = ExtraMenuFeature.EXTRA_MENU_FEATURE_INSURANCE
    private val insuranceB2BFeature = ExtraMenuFeature.EXTRA_MENU_FEATURE_INSURANCE_B2B
    private val subscriptionFeature = ExtraMenuFeature.EXTRA_MENU_FEATURE_SUBSCRIPTION
    private val subscriptionManagementFeature =
        ExtraMenuFeature.EXTRA_MENU_FEATURE_SUBSCRIPTION_MANAGEMENT
    private val loyaltyProgramPlanetEParainageFeature =
        ExtraMenuFeature.EXTRA_MENU_FEATURE_LOYALTY_PROGRAM_PLANETEPARAINAGE
    private val loyaltyProgramVeryPopFeature = ExtraMenuFeature.EXTRA_MENU_FEATURE_LOYALTY_PROGRAM_VERYPOP

    /**
     * Each key has a constant flag; all thirteen keys are distinct, so no mapOf entry overwrites
     * another.
     */
    private val features: Map<ExtraMenuFeature, Boolean> = mapOf(
        coachFeature to false,
        greenCoachFeature to false,
        paymentMethodFeature to false,
        insuranceFeature to false,
        insuranceB2BFeature to false,
        subscriptionFeature to false,
        subscriptionManagementFeature to false,
        requestsFeature to false,
        documentsFeature to false,
        documentsProFeature to false,
        settingsFeature to true,
        loyaltyProgramPlanetEParainageFeature to false,
        loyaltyProgramVeryPopFeature to false,
    )

    /**
     * Built once, when the object is first used, from the constant map above, so the flags do not
     * change while the app runs.
     */
    val extraMenu: ModuleConfiguration =
        ModuleConfiguration("extra_menu", StringResources.fromResource(R.string.autres_ma_banque_au_quoti), features)
}
