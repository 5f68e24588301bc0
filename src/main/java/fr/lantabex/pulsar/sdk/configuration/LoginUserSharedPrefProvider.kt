/*
 * Supplies Koin with a LoginUserSharedPref built from the scope's Context and JsonConverter, both
 * resolved by type alone.
 */
package fr.lantabex.pulsar.sdk.configuration

import android.content.Context
import org.koin.core.scope.Scope
import unnamed.JsonConverter
import unnamed.LoginUserSharedPref
import org.koin.core.parameter.ParametersHolder

internal object LoginUserSharedPrefProvider :
    Function2<Scope, ParametersHolder, LoginUserSharedPref> {
    /**
     * The Context comes from a plain typed get, so the graph needs a Context binding.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): LoginUserSharedPref =
        LoginUserSharedPref(
            scope.get(Context::class, null, null) as Context,
            scope.get(JsonConverter::class, null, null) as JsonConverter,
        )
}
