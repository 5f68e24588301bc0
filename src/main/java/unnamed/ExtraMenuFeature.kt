package unnamed

/**
 * Entries of the "extra_menu" module (the More screen): title is the parameter key the configuration
 * reads; each entry shows a title, a subtitle and a picto, and opens its navigation key.
 */
enum class ExtraMenuFeature(
    private val paramKey: String,
    val titleResource: Int,
    val subtitleResource: Int,
    val navigationKey: NavigationKey,
    val sortOrder: Int,
    val tagKey: String? = null,
    val parameters: Map<String, Any> = emptyMap(),
    val picto: Int = R.drawable.extra_menu_picto
) : Titled {
    EXTRA_MENU_FEATURE_COACH("ExtraMenu/Coach", R.string.extra_menu_coach_title, R.string.extra_menu_coach_subtitle, NavigationKey.COACH_MAIN, 10, "application_Clic_menuplus_coach"),
    EXTRA_MENU_FEATURE_GREEN_COACH("ExtraMenu/GreenCoach", R.string.extra_menu_green_coach_title, R.string.extra_menu_green_coach_subtitle, NavigationKey.GREEN_COACH_MAIN, 20, "application_Clic_menuplus_greencoach"),
    EXTRA_MENU_FEATURE_PAYMENT_METHOD("ExtraMenu/PaymentMethod", R.string.extra_menu_payment_method_title, R.string.extra_menu_payment_method_subtitle, NavigationKey.CARDS_PAYMENT_METHOD, 30, "application_Clic_menuplus_moyensdepaiement"),
    EXTRA_MENU_FEATURE_REQUESTS("ExtraMenu/Requests", R.string.extra_menu_requests_title, R.string.extra_menu_requests_subtitle, NavigationKey.REQUESTS_MAIN, 40, "application_Clic_menuplus_demandes"),
    EXTRA_MENU_FEATURE_SUBSCRIPTION_MANAGEMENT("ExtraMenu/SubscriptionManagement", R.string.extra_menu_subscription_management_title, R.string.extra_menu_subscription_management_subtitle, NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN, 50, "application_Clic_menuplus_souscriptions"),
    EXTRA_MENU_FEATURE_SUBSCRIPTION("ExtraMenu/Subscription", R.string.extra_menu_subscription_title, R.string.extra_menu_subscription_subtitle, NavigationKey.SUBSCRIPTION_MAIN, 60, "application_Clic_menuplus_simulateurs"),
    EXTRA_MENU_FEATURE_INSURANCE("ExtraMenu/Insurance", R.string.extra_menu_insurance_title, R.string.extra_menu_insurance_subtitle, NavigationKey.INSURANCES_MAIN, 70, "application_Clic_menuplus_assurances"),
    EXTRA_MENU_FEATURE_INSURANCE_B2B("ExtraMenu/InsuranceB2B", R.string.extra_menu_insurance_title, R.string.extra_menu_insurance_subtitle, NavigationKey.INSURANCES_B2B_MAIN, 70, "application_Clic_menuplus_assurances"),
    EXTRA_MENU_FEATURE_DOCUMENTS("ExtraMenu/Documents", R.string.extra_menu_documents_title, R.string.extra_menu_documents_subtitle, NavigationKey.DOCS_MAIN, 80, "application_Clic_menuplus_documents"),
    EXTRA_MENU_FEATURE_DOCUMENTS_PRO("ExtraMenu/DocumentsPro", R.string.extra_menu_documents_title, R.string.extra_menu_documents_subtitle, NavigationKey.DOCS_MAIN, 80, "application_Clic_menuplus_documents"),
    EXTRA_MENU_FEATURE_LOYALTY_PROGRAM_PLANETEPARAINAGE("ExtraMenu/LoyaltyProgramPlaneteParainage", R.string.extra_menu_sponsorship_title, R.string.extra_menu_sponsorship_subtitle, NavigationKey.LOYALTY_PROGRAM_PLANETEPARAINAGE, 90, "application_Clic_menuplus_parrainage"),
    EXTRA_MENU_FEATURE_LOYALTY_PROGRAM_VERYPOP("ExtraMenu/LoyaltyProgramVeryPop", R.string.extra_menu_loyalty_title, R.string.extra_menu_loyalty_subtitle, NavigationKey.LOYALTY_PROGRAM_VERYPOP, 90, "application_Clic_menuplus_fidelite"),
    EXTRA_MENU_FEATURE_SETTINGS("ExtraMenu/Settings", R.string.extra_menu_settings_title, R.string.extra_menu_settings_subtitle, NavigationKey.SETTINGS_MAIN, 100, "application_Clic_menuplus_parametres");

    override val title: String
        get() = paramKey

    /** The switches an entry needs in the configuration: its own. */
    val items: List<Titled>?
        get() = listOf(this)

    /** The subtitle lines of the entry, the first one as written, the others joined after it. */
    fun subtitle(navigator: Navigator): List<Int> = listOf(subtitleResource)
}
