/*
 * Drives the cookie-consent personalisation popin. showLoading tags the page, builds one consent
 * item per category from the stored cookies and pushes the title, text and toggle rows to the
 * view. Each toggle changes its item in place. hideLoading writes the items back to storage and
 * tags the choice with the resulting consent string. showLoading must run first; otherwise
 * hideLoading finds no items and saves the stored values unchanged.
 */
package unnamed

class CookieConsentPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val cookieConsentManager: CookieConsentManager,
    private val tagManager: AnalyticsTagger
) : BasePresenter<DebtorListView>(scheduler), OffersView {

    private var consentItems = emptyList<CookieConsentItem>()

    override fun showLoading() {
        tagManager.tag("consentementcookies_application_Pageload_popinconsentementcookies:personnalisation")

        val cookies = cookieConsentManager.getCookies()
        CookieConsentCategory.values().forEach {
            // A category with no stored entry starts as consented (true).
            consentItems = consentItems + CookieConsentItem(
                type = it,
                value = cookies[it.cookieConsentType] ?: true
            )
        }

        with(view) {
            showDebtor(
                text = configuration.findGeneralSettings().formatParam(RemoteConfigKey.COOKIE_CONSENT_URL_KEY),
                logo = configuration.userParameters.getFirstName().takeIf { it.isNotEmpty() }?.let {
                    TextParts(TextKeys.cookieConsentTitleWithName, listOf(StringResources.of(it)))
                } ?: TextParts(TextKeys.cookieConsentTitle)
            )
            showItems(consentItems.map { CookieConsentRow(model = it, onValueChanged = ::updateCheckValue) })
            showEmpty()
        }
    }

    fun updateCheckValue(model: CookieConsentItem, value: Boolean) {
        consentItems.find { it.type == model.type }?.value = value
    }

    override fun hideLoading() {
        val updatedCookies = cookieConsentManager.getCookies().toMutableMap()
        updatedCookies.forEach { (category, value) ->
            updatedCookies[category] = consentItems.find { category == it.type.cookieConsentType }?.value ?: value
        }
        cookieConsentManager.saveCookies(updatedCookies)

        tagManager.tag(
            "consentementcookies_application_Clickevent_popinconsentementcookies:personnalisation_validerchoix",
            "cookie_consent" to cookieConsentManager.getConsentString()
        )
    }
}
