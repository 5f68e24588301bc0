/*
 * Binds the JsonConverter type to a new XmlJsonMapper, so scope lookups for JsonConverter get that
 * implementation; scope and parameters are unused.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.JsonConverter
import unnamed.XmlJsonMapper
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object DefaultComponentProvider: Lambda<JsonConverter>(2), Function2<Scope, ParametersHolder, JsonConverter> {

    override fun invoke(p1: Scope, p2: ParametersHolder): JsonConverter = XmlJsonMapper()
}
