package unnamed

import fr.lantabex.pulsar.smartwithdrawal.ui.creation.WithdrawalTokenCreationPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.creation.accounts.SmartWithdrawalAccountsPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.creation.confirmation.SmartWithdrawalTokenConfirmationPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.details.SmartWithdrawalTokenDetailPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.eula.SmartWithdrawalEulaPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.home.SmartWithdrawalHomePresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.home.historyToken.HistoryTokenPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.home.pendingToken.PendingTokenPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.subscription.information.InformationPasswordPresenter
import fr.lantabex.pulsar.smartwithdrawal.ui.subscription.password.CreationPasswordPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module as KoinModule
import org.koin.dsl.module

/**
 * Koin resolves get() calls lazily when an instance is requested, so the order of these
 * registration calls does not change which dependency is found.
 */
val module: Module = module {
    registerDataSources()
    registerAuthDefinitions()
    registerDefinitions()
}

fun Module.registerDefinitions() {
    registerMainDefinitions()
}

/**
 * The view model is a single, so it keeps the generator it received when first resolved instead of
 * getting a new one each time.
 */
fun Module.registerAuthDefinitions() {
    // The key generator is looked up by its own type and handed over as the authentication data source
    single<SmartWithdrawalViewModel> { SmartWithdrawalViewModel(get(), get<ShaKeyGenerator>(), get()) }
}

private fun Module.registerMainDefinitions() {
    // A single: one repository instance is shared by every definition here that asks for it.
    single { SmartWithdrawalRepository(get(), get()) }

    // Presenters are factories, so each resolution returns a new presenter and no instance is
    // shared between callers.
    factory<SmartWithdrawalHomeContract> {
        SmartWithdrawalHomePresenter(
            get(),
            get(),
            get()
        )
    }
    factory<SmartRetraitPageTracking> { SmartRetraitPageTracker(get(), get()) }
    factory<PendingTokenContract> {
        PendingTokenPresenter(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<HistoryTokenContract> {
        HistoryTokenPresenter(
            get(),
            get(),
            get()
        )
    }
    factory<SmartWithdrawalTokenDetailContract> {
        SmartWithdrawalTokenDetailPresenter(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory<WithdrawalTokenCreationContract> {
        WithdrawalTokenCreationPresenter(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<SmartWithdrawalAccountsContract> {
        SmartWithdrawalAccountsPresenter(
            get(),
            get(),
            get()
        )
    }
    factory<SmartWithdrawalTokenConfirmationContract> {
        SmartWithdrawalTokenConfirmationPresenter(
            get(),
            get(),
            get()
        )
    }

    factory<SmartWithdrawalEulaContract> {
        SmartWithdrawalEulaPresenter(
            get(),
            get(),
            get()
        )
    }
    factory<WithdrawalConfirmationContract> { WithdrawalConfirmationPresenter(get(), get(), get()) }
    factory<CreationPasswordContract> { CreationPasswordPresenter(get(), get(), get()) }
    factory<PinContract> { PinPresenter(get(), get(), get()) }
    factory<InformationPasswordContract> { InformationPasswordPresenter(get(), get(), get()) }

    factory<SmartRetraitPageloadTracking> { SmartRetraitPageloadTracker(get(), get()) }
    factory<ConfirmationPageloadTracking> { ConfirmationPageloadTracker(get(), get()) }
    factory<ActivationPageTracking> { ActivationPageTracker(get(), get()) }
}

fun Module.registerDataSources() {
    registerDataDefinitions()
}

/**
 * As a factory, every lookup builds a new generator. androidContext() throws unless Koin was
 * started with an Android context.
 */
private fun Module.registerDataDefinitions() {
    // Files are read from the application's assets
    factory { ShaKeyGenerator(get(), get(), get(), androidContext().assets::open) }
}
