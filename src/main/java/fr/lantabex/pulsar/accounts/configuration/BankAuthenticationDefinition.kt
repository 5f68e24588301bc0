/*
 * Picks which bank authentication presenter to build from a boolean passed as the first resolution
 * parameter. Both branches resolve the scheduler, aggregator and analytics tagger from the scope
 * and read the callback URL host string from the Android resources. The false branch also resolves
 * the app configuration.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication.AccountSelectionPresenter
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication.BankAuthenticationCallback
import org.koin.core.scope.Scope
import unnamed.AccountAggregator
import org.koin.android.ext.koin.androidContext
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BankAuthenticationPresenter
import unnamed.StringResources
import unnamed.AnalyticsTagger
import org.koin.core.parameter.ParametersHolder

object BankAuthenticationDefinition {
    /**
     * A true parameter yields BankAuthenticationCallback and false yields
     * AccountSelectionPresenter. Both are returned typed as BankAuthenticationPresenter, so
     * callers must resolve them under that type.
     */
    fun invoke(scope: Scope, parameters: ParametersHolder): BankAuthenticationPresenter =
            if (parameters.elementAt<Boolean>(0, Boolean::class)) {
                BankAuthenticationCallback(
                        scope.get(SchedulerProvider::class, null, null),
                        scope.get(AccountAggregator::class, null, null),
                        scope.get(AnalyticsTagger::class, null, null),
                        scope.androidContext().getString(StringResources.callback_url_host))
            } else {
                // Only this branch needs AppConfiguration.
                AccountSelectionPresenter(
                        scope.get(SchedulerProvider::class, null, null),
                        scope.get(AccountAggregator::class, null, null),
                        scope.get(AnalyticsTagger::class, null, null),
                        scope.get(AppConfiguration::class, null, null),
                        scope.androidContext().getString(StringResources.callback_url_host))
            }
}
