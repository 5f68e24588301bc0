/*
 * Declares the Koin module for transfer screens. Presenters are factories, so each injection
 * builds a new instance, while the repository facade is one shared instance. Every constructor
 * argument is resolved with get() from definitions in the loaded modules.
 */
package unnamed

import org.koin.dsl.module
import fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.InstantPaymentPresenter
import fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.information.TransferBlueInformationPresenter
import fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.summary.InstantPaymentSummaryPresenter
import fr.lantabex.pulsar.transferblueb2b.ui.main.TransferMenuPresenter
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Built once at file load; transferDiModule is this same module instance.
 */
private val moduleInstance = module {
    // Factories and singles are registered together when the module block runs.
    registerFactories()
    registerSingles()
}

val transferDiModule = moduleInstance

private fun Module.registerFactories() {
    // Bound to the interface type, so consumers must request ContractView8, not
    // InstantPaymentPresenter, to receive this factory.
    factory<ContractView8> { InstantPaymentPresenter(get(), get(), get(), get(), get()) }
    factory<MainScreenView> { TransferMenuPresenter(get(), get()) }
    // Without a type argument, the factory is bound to its concrete class.
    factory { TransferDebitAccountPresenter(get(), get(), get(), get()) }
    factory { SecurPassAccountCreditList(get(), get(), get(), get(), get(), get()) }
    factory<TransferBlueInformationPresenterContract> { TransferBlueInformationPresenter(get(), get(), get(), get()) }
    factory<ProductListView> { InstantPaymentSummaryPresenter(get(), get(), get(), get(), get()) }
}

private fun Module.registerSingles() {
    // Named arguments pair each resolved repository with its constructor parameter.
    single {
        TransferRepositoryFacade(
            transferRepository = get(),
            wapiRepository = get()
        )
    }
}
