/*
 * Koin definition that builds a FaqTopicsPresenter and hands it back typed as
 * SecurPassFaqPresenterContract.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.settings.faq.FaqTopicsPresenter

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object FaqViewModelFactory : Lambda<SecurPassFaqPresenterContract>(2),
    Function2<Scope, ParametersHolder, SecurPassFaqPresenterContract> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurPassFaqPresenterContract {
        // All three dependencies are looked up by type alone, with no qualifier and no injected
        // parameters.
        return FaqTopicsPresenter(scope.get(SchedulerProvider::class, null, null), scope.get(AssetReader::class, null, null), scope.get(JsonConverter::class, null, null))
    }
}
