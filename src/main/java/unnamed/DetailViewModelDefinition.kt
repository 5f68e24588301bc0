/*
 * Koin definition lambda that builds an InsurancesDetailViewModel from four dependencies resolved
 * in the scope and two parameters passed at the call site.
 */
package unnamed

import fr.lantabex.pulsar.insurancessdk.ui.detail.InsurancesDetailViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DetailViewModelDefinition: Function2<Scope, ParametersHolder, InsurancesDetailViewModel> {
    override fun invoke(koin: Scope, parameters: ParametersHolder): InsurancesDetailViewModel {
        // Parameters are positional: index 0 must be the insurance id String and index 1 the picto
        // Int, so callers must pass them in that order.
        val insuranceId = parameters.elementAt<String>(0, String::class)
        val insurancePicto = parameters.elementAt<Int>(1, Int::class)
        return InsurancesDetailViewModel(
            dispatcherProvider = koin.get(ModelSource::class, null, null),
            configuration = koin.get(AppConfiguration::class, null, null),
            insurancesUseCase = koin.get(InsuranceLookup::class, null, null),
            tagManager = koin.get(AnalyticsTagger::class, null, null),
            insuranceId = insuranceId,
            insurancePicto = insurancePicto
        )
    }
}
