/*
 * Builds a VisaPromoBenefitsPresenter from four values the caller passes plus three dependencies
 * from the scope. The caller's values must arrive in a fixed positional order.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.visabenefits.VisaPromoBenefitsPresenter
import org.koin.core.scope.Scope
import unnamed.VisaBenefitsPresenterContract
import org.koin.core.parameter.ParametersHolder

internal object VisaBenefitsFactory : (Scope, ParametersHolder) -> VisaBenefitsPresenterContract {
    override fun invoke(scope: Scope, it: ParametersHolder): VisaBenefitsPresenterContract {
        // The caller must pass String, String, Boolean, Boolean in that order: parametersOf(id,
        // code, true, false) gives canUpgrade true and isProspect false.
        val benefitId = it.elementAt<String>(0, String::class)
        val cardVisualCode = it.elementAt<String>(1, String::class)
        val canUpgrade = it.elementAt<Boolean>(2, Boolean::class)
        val isProspect = it.elementAt<Boolean>(3, Boolean::class)
        // Named arguments keep the injected services and caller values in their intended
        // parameters.
        return VisaPromoBenefitsPresenter(
            scheduler = scope.get(),
            cardVisaPromoBenefitsProvider = scope.get(),
            tagManager = scope.get(),
            benefitId = benefitId,
            cardVisualCode = cardVisualCode,
            canUpgrade = canUpgrade,
            isProspect = isProspect
        )
    }
}
