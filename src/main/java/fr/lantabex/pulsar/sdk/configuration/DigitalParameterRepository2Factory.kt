package fr.lantabex.pulsar.sdk.configuration

import unnamed.platformName
import org.koin.core.scope.Scope
import unnamed.BapiKeys
import unnamed.BinaryFunction
import unnamed.DigitalParameterRepository2
import unnamed.TextKeys
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

/**
 * Ten dependencies; platformName is the only one looked up by qualifier.
 */
object DigitalParameterRepository2Factory : Function2<Scope, ParametersHolder, DigitalParameterRepository2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DigitalParameterRepository2 {
        // applicationName and brandFlavor come from Android string resources, read on each call to
        // this factory.
        return DigitalParameterRepository2(
                baseRepository = scope.get(),
                expiringCache = scope.get(),
                resourceRegistry = scope.get(),
                appConfiguration = scope.get(),
                displayableAccount = scope.get(),
                applicationName = scope.androidContext().getString(TextKeys.digital_parameter_app_name),
                userAccountStore = scope.get(),
                platformName = scope.get(platformName),
                serviceLabelled = scope.get(),
                brandFlavor = scope.androidContext().getString(TextKeys.brand_build_variant)
        )
    }
}
