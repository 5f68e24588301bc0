/*
 * Gives OkHttp a CookieJar that uses the scope's cookie manager, by adapting that manager to
 * java.net's CookieHandler.
 */
package fr.lantabex.pulsar.sdk.configuration

import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import org.koin.core.scope.Scope
import unnamed.CookieManagerAdapter
import org.koin.core.parameter.ParametersHolder

internal object CookieJarSingleDefinition : Function2<Scope, ParametersHolder, CookieJar> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CookieJar {
        val cookieManagerAdapter = CookieManagerAdapter(cookieManager = scope.get())
        // JavaNetCookieJar converts between OkHttp Cookie objects and the header maps that a
        // CookieHandler reads and writes.
        return JavaNetCookieJar(cookieManagerAdapter)
    }
}
