/*
 * Drives the pricing conditions screen through the use case, the configuration and the tag
 * manager. The hideLoading and showEmptyState methods each set otpRequired first and then call
 * reloadSettings, which emits the cancel event, so the flag is already set when the event goes
 * out.
 */
package unnamed

class NewPricingPresenter(
    scheduler: SchedulerProvider,
    private val useCase: CardBlockingReasonViewModel,
    private val configuration: AppConfiguration,
    private val tagManager: AnalyticsTagger
) : BasePresenter<PricingConditionsView>(scheduler), PricingConditionsPresenterContract {

    override fun start() {
        val formattedSubtitle = configuration.findCardsModule().formatParam(TagCategory.CARD_NEW_PRICING_CONDITION
        )
        view.showPricingConditionsLink(formattedSubtitle)
    }

    override fun showError(mentions: String) {
        // When mentions is empty, the view is left unchanged.
        if (mentions.isNotEmpty()) {
            view.displayMentions(mentions)
        }
    }

    override fun hideLoading() {
        // When the use case comes from history, the screen closes, but otpRequired is still
        // cleared and the reload still runs.
        if (useCase.isFromHistory) {
            view.closeScreen()
        }
        useCase.otpRequired = false
        reloadSettings()
    }

    override fun showEmptyState() {
        useCase.otpRequired = true
        reloadSettings()
    }

    override fun showSuccess(tag: String) {
        tagManager.tag(tag)
    }

    fun reloadSettings() {
        useCase.emitCancelEvent()
    }
}
