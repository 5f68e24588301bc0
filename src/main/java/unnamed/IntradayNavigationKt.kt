/*
 * Builds explicit Intents, as Context extensions, for the intraday operations, operations filter,
 * settings, settings accounts and welcome activities. Only the two operations intents carry
 * extras. Both store the category under the "category" key, and the filter intent also passes the
 * selected categories.
 */
package unnamed

import android.content.Context
import android.content.Intent
import fr.lantabex.pulsar.accountsblueb2b.ui.operations.AccountsBlueIntradayOperationsActivity
import fr.lantabex.pulsar.accountsblueb2b.ui.operations.filter.AccountsBlueIntradayOperationsFilterActivity
import fr.lantabex.pulsar.accountsblueb2b.ui.settings.AccountsBlueIntradaySettingsActivity
import fr.lantabex.pulsar.accountsblueb2b.ui.settings.accounts.AccountsBlueIntradaySettingsAccountsActivity
import fr.lantabex.pulsar.accountsblueb2b.ui.welcome.AccountsBlueIntradayWelcomeActivity
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus

fun Context.operationsIntent(category: IntradayDomainStatus): Intent = Intent(this, AccountsBlueIntradayOperationsActivity::class.java).apply {
    putExtra("category", category)
}

/**
 * The receiving activity has to read these extras back under the exact same key strings.
 */
fun Context.operationsFilterIntent(
    category: IntradayDomainStatus,
    categoriesFilter: List<String>
): Intent = Intent(this, AccountsBlueIntradayOperationsFilterActivity::class.java).apply {
    putExtra("category", category)
    // The list becomes a String array because putExtra has no overload for a Kotlin List. An empty
    // list gives an empty array.
    putExtra("extras_categories_filter", categoriesFilter.toTypedArray())
}

/**
 * The settings, settings accounts and welcome intents carry no extras.
 */
fun Context.settingsAccountsIntent(): Intent = Intent(this, AccountsBlueIntradaySettingsAccountsActivity::class.java)

fun Context.settingsIntent(): Intent = Intent(this, AccountsBlueIntradaySettingsActivity::class.java)

fun Context.welcomeIntent(): Intent = Intent(this, AccountsBlueIntradayWelcomeActivity::class.java)
