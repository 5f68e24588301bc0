/*
 * Builds the TealiumTagTracker from many dependencies in the scope, a tag provider created inline
 * and a brand id taken from Android resources. It is internal, so it can be resolved only inside
 * this module.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.platformName
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityChecker
import fr.lantabex.pulsar.sdk.utils.analytics.tealium.TealiumTagProvider
import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.AssetReader
import unnamed.DateManager
import unnamed.CookieConsentManager
import unnamed.CustomerSynthesisCache
import unnamed.TagManagerPreferences
import unnamed.TealiumHolder
import unnamed.TealiumTagTracker
import unnamed.TextKeys
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder

internal object TealiumTagTrackerDefinition : (Scope, ParametersHolder) -> TealiumTagTracker {
    /**
     * TealiumTagProvider is built here rather than resolved, so each tracker gets its own provider
     * over the scope's AssetReader and ObjectMapper. The brand id comes from androidContext(), so
     * Koin must have been started with an Android context.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) = TealiumTagTracker(
            scope.get<TealiumHolder>(),
        TealiumTagProvider(
            scope.get<AssetReader>(),
            scope.get<ObjectMapper>()
        ),
        scope.get<AppConfiguration>(),
            scope.get<CookieConsentManager>(),
            scope.get<TagManagerPreferences>(),
        scope.get<DateManager>(),
        scope.get<CustomerSynthesisCache>(),
                scope.get<AccessibilityChecker>(),
                scope.get<String>(qualifier = platformName),
            scope.androidContext().getString(TextKeys.tealium_brand_id)
        )
}
