/*
 * Builds a VerifyCardViewModel from six dependencies resolved from the scope, each by type alone
 * with no qualifier and no parameters, so the params argument goes unused.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.card.VerifyCardViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class CardViewModelDefinition : Function2<Scope, ParametersHolder, VerifyCardViewModel> {

    companion object {
        val INSTANCE = CardViewModelDefinition()
    }

    /**
     * Argument order must follow VerifyCardViewModel's constructor, since each value is passed by
     * position.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): VerifyCardViewModel = VerifyCardViewModel(
        scope.get(ModelSource::class, null, null),
        scope.get(SecurPassEnrolmentPresenter::class, null, null),
        scope.get(ImageLoader::class, null, null),
        scope.get(AnalyticsTagger::class, null, null),
        scope.get(AppConfiguration::class, null, null),
        scope.get(SecurPassManager::class, null, null)
    )
}
