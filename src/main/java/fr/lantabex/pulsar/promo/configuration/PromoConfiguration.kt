/*
 * Builds the Koin dependency graph for the promo feature: singletons for local storage, the HTTP
 * API, the repository and four use cases, plus one view model factory. Each constructor argument
 * comes from get(), which Koin resolves by type when the instance is first requested, so the order
 * of the register calls inside the module does not matter.
 */
package fr.lantabex.pulsar.promo.configuration

import unnamed.notConnectedHeaderBuilder
import unnamed.okhttpClientDefault
import fr.lantabex.pulsar.promo.domain.usecase.NativeAdPromoUseCase
import fr.lantabex.pulsar.promo.domain.usecase.NewsPromoUseCase
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import fr.lantabex.pulsar.promo.domain.usecase.NewsAndTipsPromoUseCase
import fr.lantabex.pulsar.promo.ui.newandtips.PromoNewsAndTipsViewModel
import fr.lantabex.pulsar.promo.utils.PromoFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.AppConfiguration
import unnamed.PromoApi
import unnamed.PromoCache
import unnamed.PromoCappingStorage
import unnamed.PromoRepository2
val promoModule = module {
    registerViewModels()
    registerNetwork()
    registerUseCases()
    registerRepositories()
}

fun Module.registerRepositories() {
    // Both storage classes need the Android context; androidContext() fails if Koin was started
    // without one.
    single {
        PromoCache(
            androidContext(),
            get(),
        )
    }
    single {
        PromoCappingStorage(
            androidContext(),
            get(),
        )
    }

    single { PromoFormatter() }
}

fun Module.registerNetwork() {
    // The named qualifiers select specific registrations of their types instead of the default
    // unqualified ones.
    single { PromoApi(
        // Base URL provider, read from the configuration on each call
        { get<AppConfiguration>().environment.services.promo.baseUrl },
        get(okhttpClientDefault),
        get(),
        get(notConnectedHeaderBuilder),
    ) }
    // Each of the four types must have an unqualified definition in a loaded module, or resolution
    // fails on first request.
    single {
        PromoRepository2(
            get(),
            get(),
            get(),
            get()
        )
    }
}

fun Module.registerUseCases() {
    // A single is created once per Koin container and shared by every consumer.
    single {
        PromoFeatureUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single {
        NativeAdPromoUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single {
        NewsAndTipsPromoUseCase(
            get(),
            get(),
            get(),
        )
    }
    single {
        NewsPromoUseCase(
            get(),
            get(),
            get(),
            get(),
        )
    }
}

fun Module.registerViewModels() {
    registerNewAndTipsViewModel()
}

private fun Module.registerNewAndTipsViewModel() {
    // Unlike the singles above, viewModel gives each ViewModel owner its own instance.
    viewModel {
        PromoNewsAndTipsViewModel(
            get(),
            get(),
        )
    }
}
