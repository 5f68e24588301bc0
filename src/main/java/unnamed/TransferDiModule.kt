package unnamed

import org.koin.dsl.module
import fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.InstantPaymentPresenter
import fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.information.TransferBlueInformationPresenter
import fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.summary.InstantPaymentSummaryPresenter
import fr.lantabex.pulsar.transferblueb2b.ui.main.TransferMenuPresenter
import org.koin.core.module.Module

/**
 * Built once at file load; transferDiModule is this same module instance.
 */
private val moduleInstance = module {
    registerFactories()
    registerSingles()
}

val transferDiModule = moduleInstance

/**
 * Each factory creates a new presenter on every injection, and Koin resolves each get() by the
 * constructor parameter type.
 */
private fun Module.registerFactories() {
    factory<InstantPaymentPresenterContract> { InstantPaymentPresenter(get(), get(), get(), get(), get()) }
    factory<TransferMenuPresenterContract> { TransferMenuPresenter(get(), get(), get(), get()) }
    factory { TransferBluePresenter(get(), get(), get(), get()) }
    factory { TransferBlueFormPresenter(get(), get(), get(), get(), get(), get()) }
    factory<TransferBlueInformationPresenterContract> { TransferBlueInformationPresenter(get(), get(), get(), get()) }
    factory<InstantPaymentSummaryPresenterContract> { InstantPaymentSummaryPresenter(get(), get(), get(), get(), get()) }
}

private fun Module.registerSingles() {
    // A single facade instance is shared by every consumer in the Koin context.
    single {
        TransferRepositoryFacade(
            transferRepository = get(),
            transactionCodesRepository = get()
        )
    }
}
