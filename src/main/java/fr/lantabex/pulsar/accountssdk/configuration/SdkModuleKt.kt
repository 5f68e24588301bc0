/*
 * Declares the SDK's Koin dependency graph as one module that exposes the accounts repositories,
 * the HTTP data source and the core period and prompt helpers. `sdkModule` applies
 * `registerServices` and then `registerCore` to the same `Module` receiver. Each definition builds
 * its object from others that Koin looks up with `get()`. Most are `single`, so one instance is
 * shared per Koin context, while `TagRepository` is a `factory`.
 */
package fr.lantabex.pulsar.accountssdk.configuration

import unnamed.menigaAuthenticatedBapiHeaderBuilder
import unnamed.okhttpClientDefault
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.accountssdk.domain.repository.TagRepository
import java.time.LocalDate
import okhttp3.OkHttpClient
import fr.lantabex.pulsar.sdk.configuration.ContractSynthesisApiFactory
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.AccountMapper
import unnamed.AccountsDataSource
import unnamed.AccountsRepositoryImpl
import unnamed.AggregationRepository
import unnamed.ApiFacadeHolder
import unnamed.AppConfiguration
import unnamed.CategoryRepository
import unnamed.ContractSynthesisRepository
import unnamed.ContractSynthesisSource
import unnamed.DataSource
import unnamed.HalResourceCache2
import unnamed.HeadersSource
import unnamed.IncomeDebitingRepository
import unnamed.LocationGeocoder
import unnamed.OutstandingCardRepository
import unnamed.PeriodManager
import unnamed.PromptPreferences
import unnamed.RevolvingCreditRepository
import unnamed.RevolvingCreditRepository2
import unnamed.RibDownloadRepository
import unnamed.CurrencyAccountBapiRepository
import unnamed.SynchronizationRepository
import unnamed.TagsMenigaRepository
import unnamed.TransactionsRepository
import unnamed.UserRepository
import unnamed.UserSettingRepository

/**
 * Koin resolves `get()` when a definition is first requested, not when it is declared, so the two
 * register calls may run in either order.
 */
val sdkModule: Module = module {
    registerServices()
    registerCore()
}

fun Module.registerCore() {
    // `LocalDate.now()` runs once, when the singleton is first built. If that happens at 23:59,
    // the `PeriodManager` keeps that day's date after midnight.
    single<PeriodManager> { PeriodManager(LocalDate.now()) }

    single<PromptPreferences> {
        PromptPreferences(
            configuration = get(),
            userPrefs = get(),
            hashComputer = get()
        )
    }
}

fun Module.registerServices() {
    single<ContractSynthesisSource> {
        ContractSynthesisSource(get(), get())
    }

    single<DataSource> {
        // The `okhttpClientDefault` qualifier selects a named `OkHttpClient` definition, not an
        // unqualified one.
        val client = get<OkHttpClient>(okhttpClientDefault)
        // `headersSource` is looked up under the `menigaAuthenticatedBapiHeaderBuilder` qualifier
        // in the same way.
        DataSource(okhttpClient = client,
            mapper = get<ObjectMapper>(),
            headersSource = get<HeadersSource>(menigaAuthenticatedBapiHeaderBuilder),
            urlProvider = { get<AppConfiguration>().environment.coreConfig.urlResourceServer })
    }

    single<TransactionsRepository> {
        TransactionsRepository(configuration = get(), transactionApi = get(), urlParser = get())
    }

    single<ApiFacadeHolder> {
        ApiFacadeHolder(apiFacade = get())
    }
    // The cached HAL resource the holder reads.
    single<HalResourceCache2> { HalResourceCache2(get(), get(), get()) }

    single<CategoryRepository> {
        CategoryRepository(
            apiFacade = get()
        )
    }

    single<SynchronizationRepository> {
        SynchronizationRepository(apiFacade = get())
    }

    single<AggregationRepository> {
        AggregationRepository(
            apiFacade = get(),
            objectMapper = get()
        )
    }

    single<UserRepository> {
        UserRepository(
            userApi = get(),
            eventApi = get(),
            configuration = get()
        )
    }

    single<LocationGeocoder> {
        LocationGeocoder(cacheManager = get(), context = get())
    }

    single<RevolvingCreditRepository2> { RevolvingCreditRepository2(get()) }
    single<RevolvingCreditRepository> { RevolvingCreditRepository(get(), get(), get()) }

    single<ContractSynthesisRepository> { ContractSynthesisRepository(get()) }
    // The synthesis API the repository reads.
    single(definition = ContractSynthesisApiFactory)

    single<RibDownloadRepository> { RibDownloadRepository(get()) }

    single<UserSettingRepository> { UserSettingRepository(get()) }

    single<OutstandingCardRepository> { OutstandingCardRepository(get()) }

    single<IncomeDebitingRepository> { IncomeDebitingRepository(get()) }

    // As a `factory`, this builds a new `TagRepository` on every lookup, while the definitions
    // around it share one instance.
    factory<TagRepository> { TagRepository(get()) }
    single<TagsMenigaRepository> { TagsMenigaRepository(get(), get(), get()) }

    single<CurrencyAccountBapiRepository> {
        CurrencyAccountBapiRepository(
            configuration = get(),
            accountsPrdApi = get(),
            transactionsPrdApi = get(),
            urlParser = get()
        )
    }

    single<AccountMapper> { AccountMapper() }

    // Registered only under `AccountsDataSource`, so a lookup by `AccountsRepositoryImpl` finds no
    // definition.
    single<AccountsDataSource> {
        AccountsRepositoryImpl(
            contractApi = get(),
            accountApi = get(),
            userApi = get(),
            helper = get(),
            helperDebitingView = get(),
            configuration = get(),
            cacheManager = get()
        )
    }

}
