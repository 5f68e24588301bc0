package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ContactAnalytics
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

object ContactAnalyticsFactory : Function2<Scope, ParametersHolder, ContactAnalytics> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContactAnalytics {
        // Built with no dependencies taken from the scope.
        return ContactAnalytics()
    }
}
