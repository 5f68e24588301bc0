/*
 * Builds a HapticFeedbackPlayer from the Android context and the user preferences, and exposes it
 * only as a PaymentActionListener.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import unnamed.HapticFeedbackPlayer
import unnamed.PaymentActionListener
import org.koin.core.parameter.ParametersHolder

/**
 * The declared PaymentActionListener type is the type that callers resolve, and the
 * ParametersHolder argument is ignored.
 */
internal val ContextFactoryDefinition: Function2<Scope, ParametersHolder, PaymentActionListener> =
    { scope: Scope, _ ->
        HapticFeedbackPlayer(
            context = scope.androidContext(),
            userPreferences = scope.get()
        )
    }
