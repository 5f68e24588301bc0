package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.LifeInsuranceRepositoryImpl
import unnamed.PersonRepository
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val paylibEligibilityRepository: Scope.(ParametersHolder) -> PersonRepository =
        { LifeInsuranceRepositoryImpl(get(), get()) }
