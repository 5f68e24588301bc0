/*
 * Koin module declaring three singletons and seven factories that bind view and presenter
 * contracts to concrete presenters. Every get() is resolved by type from the Koin graph when its
 * definition is requested, so each constructor dependency must be registered in this module or in
 * another loaded module.
 */
package unnamed

import fr.lantabex.pulsar.accountsblueb2b.ui.home.AccountsBlueIntradayPresenter
import fr.lantabex.pulsar.accountsblueb2b.ui.operations.IntradayOperationsPresenter
import fr.lantabex.pulsar.accountsblueb2b.ui.operations.filter.OperationsFilterPresenter
import fr.lantabex.pulsar.accountsblueb2b.ui.operations.filter.OperationsFilterPresenterImpl
import fr.lantabex.pulsar.accountsblueb2b.ui.settings.AccountsBlueIntradaySettingsPresenter
import fr.lantabex.pulsar.accountsblueb2b.ui.settings.accounts.AccountSearchPresenter
import org.koin.dsl.module

/**
 * Definitions for this module's Koin dependencies
 */
val appModules = module {
    // single keeps one shared instance, created on first request and reused afterwards.
    single { IntradayDomainProvider(get(),get()) }

    single { IntradayPreferences(get(),get(),get()) }

    single { Repository(get(),get()) }
    // IntradayFacade is served by the SDK Blue module (sdkBlueModule), built from the same three
    // dependencies.

    factory<CheckAndConfirmView> { params ->
        ClosablePresenter(
                get()
        )
    }

    factory<HomeView> { params ->
        AccountsBlueIntradayPresenter(
                get(),
                get(),
                get()
        )
    }

    factory<IntradaySettingsAccountsPresenterContract> { params ->
        AccountSearchPresenter(
                get(),
                get()
        )
    }

    factory<OperationsFilterPresenter> { params ->
        OperationsFilterPresenterImpl(
                get(),
                get()
        )
    }

    factory<OperationsView> { params ->
        IntradayOperationsPresenter(
            get(),
            get(),
            get()
        )
    }

    factory<OutbandValidationView> { params ->
        AccountsBlueIntradaySettingsPresenter(
                get(),
                get()
        )
    }

    factory<DocumentSignaturePresenter> { params ->
        CurrencyPresenter(
                get()
        )
    }
}
