package fr.lantabex.pulsar.settings.configuration

import fr.lantabex.pulsar.settings.ui.accounts.advancedbanking.AdvancedBankingPresenter
import fr.lantabex.pulsar.settings.ui.accounts.menu.AccountsMenuViewModel
import fr.lantabex.pulsar.settings.ui.accounts.sort.TransactionSortViewModel
import fr.lantabex.pulsar.settings.ui.main.SettingsMainPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.PfmSynchronizationEligibility
import unnamed.SettingsMainContract
import unnamed.SettingsMenuBuilder
import unnamed.AdvancedBankingPresenterContract
import unnamed.ThemeManager

/**
 * The settings screens' presenters and view models, as the screens inject them, with the settings
 * pieces they need that no other module registers (theme choice, menu builder).
 */
val settingsModule = module {
    single { PfmSynchronizationEligibility(get(), get(), get()) }
    single { ThemeManager(get()) }
    single { SettingsMenuBuilder(get(), get(), get(), get(), get()) }
    factory<SettingsMainContract> { SettingsMainPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { AccountsMenuViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { TransactionSortViewModel(get(), get()) }
    factory<AdvancedBankingPresenterContract> { AdvancedBankingPresenter(get(), get(), get(), get()) }
}
