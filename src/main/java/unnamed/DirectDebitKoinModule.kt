package unnamed

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.directdebit.ui.companymandateconfirmation.DirectDebitCompanyMandateRevocationViewModel
import fr.lantabex.pulsar.directdebit.ui.companymandateconfirmation.DirectDebitCompanyMandateValidationViewModel
import fr.lantabex.pulsar.directdebit.ui.companymandatecreate.CompanyMandateCreateViewModel
import fr.lantabex.pulsar.directdebit.ui.companymandatedetail.CompanyMandateDetailViewModel
import fr.lantabex.pulsar.directdebit.ui.coremandatedetail.CoreMandateDetailViewModel
import fr.lantabex.pulsar.directdebit.ui.coremandatedetailedinformation.CoreMandateDetailedInformationViewModel
import fr.lantabex.pulsar.directdebit.ui.detail.DirectDebitDetailViewModel
import fr.lantabex.pulsar.directdebit.ui.filter.DirectDebitFilterViewModel
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitMainViewModel
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandatesViewModel
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.filter.DirectDebitCompanyMandatesFilterViewModel
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.search.DirectDebitCompanyMandatesSearchViewModel
import fr.lantabex.pulsar.directdebit.ui.main.coremandates.CoreMandatesViewModel
import fr.lantabex.pulsar.directdebit.ui.main.transactions.DirectDebitTransactionsViewModel
import fr.lantabex.pulsar.directdebit.ui.search.DirectDebitSearchViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The direct-debit screens (the module BlueB2BApp registers): their repositories, the use case
 * they share and their view models (factories, which the screens resolve by type); ids come as parameters, in the order the screens pass them.
 */
val directDebitModule: Module = module {
    single<ReceiptOfferSource> { IncomeDebitsRepository(get()) }
    single<CompanyMandateRepository> { MandateRepositoryImpl(get(), get()) }
    single { DirectDebitUseCase(get(), get(), get(), get(), get()) }

    factory { DirectDebitMainViewModel(get(), get(), get(), it.get()) }
    factory { DirectDebitTransactionsViewModel(get(), get(), get(), it.get()) }
    factory { DirectDebitDetailViewModel(get(), get(), get(), it.get()) }
    factory { DirectDebitSearchViewModel(get(), get()) }
    factory { DirectDebitFilterViewModel(get(), get(), get()) }
    factory { CoreMandatesViewModel(get(), get(), get()) }
    factory { CoreMandateDetailViewModel(get(), get(), get(), get(), it[0], it[1]) }
    factory { CoreMandateDetailedInformationViewModel(get(), get(), get()) }
    factory { CompanyMandatesViewModel(get(), get(), get(), get()) }
    factory { DirectDebitCompanyMandatesFilterViewModel(get(), get()) }
    factory { DirectDebitCompanyMandatesSearchViewModel(get(), get()) }
    factory { CompanyMandateDetailViewModel(get(), get(), get(), get(), it.get()) }
    factory { CompanyMandateCreateViewModel(get(), get(), get(), get()) }
    factory { DirectDebitCompanyMandateValidationViewModel(get(), get(), get(), it.get()) }
    factory { DirectDebitCompanyMandateRevocationViewModel(get(), get(), get(), get(), it.get()) }
}
