/*
 * Supplies a Jackson ObjectMapper by delegating to createJsonMapper on every invocation; the Koin
 * scope and the parameters play no part.
 */
package fr.lantabex.pulsar.sdk.configuration

import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.core.scope.Scope
import unnamed.createJsonMapper
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object ObjectMapperProvider: Lambda<ObjectMapper>(2), Function2<Scope, ParametersHolder, ObjectMapper> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ObjectMapper = createJsonMapper()
}
