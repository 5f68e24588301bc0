package unnamed

import fr.lantabex.pulsar.promo.domain.usecase.PromoFeature
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import unnamed.PromoItem.PromoNews

/**
 * The onboarding news screen: shows the news with the parts it has (image, buttons), tracks its
 * view, and ends the news step once the user acts on it or closes it; the secondary action also
 * dismisses the news.
 */
class DetailsPresenter(
    schedulerProvider: SchedulerProvider,
    private val newsOnboardingStep: NewsOnboardingStep,
    private val promoFeatureUseCase: PromoFeatureUseCase
) : BasePresenter<ActionListener>(schedulerProvider), DetailsView2 {

    override fun showBanner(promo: PromoNews) {
        view.onFormSubmitted(promo.titlePopin, promo.title, promo.text)
        if (promo.image.isNotBlank()) view.onLinkClicked(promo.image) else view.onCancel()
        if (promo.primaryButton.isNotBlank()) view.onItemSelected(promo, promo.primaryButton) else view.onDismiss()
        if (promo.secondaryButton.isNotBlank()) view.onItemChanged(promo, promo.secondaryButton) else view.onRefresh()
        promoFeatureUseCase.trackPromoView(PromoFeature.News(), promo, listOf(promo))
    }

    override fun onItemSelected(promo: PromoNews) = newsOnboardingStep.emitEmpty()

    override fun showDialog(promo: PromoNews) {
        promoFeatureUseCase.dismissPromo(promo)
        newsOnboardingStep.emitEmpty()
    }

    override fun hideProgress() = newsOnboardingStep.emitEmpty()
}
