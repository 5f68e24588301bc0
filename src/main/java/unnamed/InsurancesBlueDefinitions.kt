package unnamed

import fr.lantabex.pulsar.insurancesblue.ui.context.ContextPresenter
import fr.lantabex.pulsar.insurancesblue.ui.contracts.InsurancesContractsPresenter
import fr.lantabex.pulsar.insurancesblue.ui.simulations.SimulationsPresenter
import fr.lantabex.pulsar.insurancesb2b.ui.main.InsurancesB2BMainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The insurance hub's screens (the B2B contracts list, hub, contracts and simulations tabs, the insurer context) and the
 * repository and use case they share. The context screen passes its InsurancesParameters.
 */
fun Module.registerInsurancesBlue() {
    single { InsuranceRepository(get(), get(), get(), get(), get()) }
    single { InsuranceUseCase(get()) }
    viewModel { InsurancesB2BMainViewModel(get(), get(), get()) }
    factory<InsurancesBlueHubPresenterContract> { ContextListPresenter(get(), get(), get()) }
    factory<DetailView2> { InsurancesContractsPresenter(get(), get(), get(), get()) }
    factory<SimulationsContract> { SimulationsPresenter(get(), get(), get(), get()) }
    factory<InsuranceContextView> { (parameters: InsurancesParameters) -> ContextPresenter(get(), get(), get(), parameters) }
}
