/*
 * Lazy initializer that fetches the presenter from the Koin scope of callbacks. It always asks for
 * Lifecycle and passes the optional qualifier and parameters through.
 */
package fr.lantabex.pulsar.cards.ui.blocking.disclaimer

import android.content.ComponentCallbacks
import unnamed.Lifecycle
import unnamed.scope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

class PresenterInjection<out T : Lifecycle>(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> T {

    override fun invoke(): T = callbacks.scope().get(
        clazz = Lifecycle::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
