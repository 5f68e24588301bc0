/*
 * On start, gives the view a list of legal entries and a title built from the account's number and
 * identifier.
 */
package unnamed

class ConsentPresenter(
    scheduler: SchedulerProvider,
    private val informationProvider: DisplayableAccount,
    private val configuration: AppConfiguration
) : BasePresenter<ItemsView4>(scheduler), LegalPresenterContract {

    override fun start() {
        // listOfNotNull drops the cookies entry when COOKIE_CONSENT is off, so the view gets two
        // or three entries, always in this order.
        view.submitItems(
            items = listOfNotNull(
                LegalEntry.COOKIES.takeIf { configuration.hasFeature(FeatureFlag.COOKIE_CONSENT) },
                LegalEntry.PERSONAL_DATA,
                LegalEntry.LEGAL_MENTIONS
            ),
            title = StringResources.of(
                LoginStrings.information_title,
                informationProvider.getNumber(),
                informationProvider.getIdentifier()
            )
        )
    }
}
