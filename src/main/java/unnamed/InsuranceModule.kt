/*
 * Registers the insurance repository and lookup service as root-scoped singletons in a Koin
 * module, and the detail view model as a factory, building each BeanDefinition by hand with Koin
 * internal APIs. InsuranceModule.module applies ModuleDeclaration, which calls the three provide
 * functions in turn. Each register function wraps a definition object in a BeanDefinition, picks
 * an instance factory by kind, indexes it under its primary type and wraps it in a KoinDefinition.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import fr.lantabex.pulsar.insurancessdk.ui.detail.InsurancesDetailViewModel
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module
import kotlin.reflect.KClass

// Koin's root scope qualifier ("_root_"); Koin keeps ScopeRegistry.rootScopeQualifier internal.
private val rootScopeQualifier = named("_root_")

// The module is built with module { }, whose createdAtStart is false, so no single is eager.
private const val createdAtStart = false

object InsuranceModule {
    /**
     * Built once when the object initializes. ModuleDeclaration calls back into this object's
     * provide functions during that build.
     */
    val module: Module = module(moduleDeclaration = ModuleDeclaration)

    fun provideRepository(koin: Module) = koin.registerRepository()
    fun provideService(koin: Module) = koin.registerService()
    fun provideViewModel(koin: Module) = koin.registerViewModel()

}

private fun Module.registerRepository() {
    val definition = RepositoryDefinition
    val qualifier = rootScopeQualifier
    val kind = Kind.Singleton
    val secondaryTypes = emptyList<KClass<*>>()
    val beanDefinition = BeanDefinition(qualifier, InsuranceViewRepository::class, null, definition, kind, secondaryTypes)
    // A SingleInstanceFactory caches one instance, so every get of InsuranceViewRepository returns
    // the same object.
    val factory = SingleInstanceFactory(beanDefinition)
    indexPrimaryType(factory)
    if (createdAtStart) {
        prepareForCreationAtStart(factory)
    }
    KoinDefinition(this, factory)
}

private fun Module.registerService() {
    val definition = ServiceDefinition
    val qualifier = rootScopeQualifier
    val kind = Kind.Singleton
    val secondaryTypes = emptyList<KClass<*>>()
    val beanDefinition = BeanDefinition(qualifier, InsuranceLookup::class, null, definition, kind, secondaryTypes)
    val factory = SingleInstanceFactory(beanDefinition)
    indexPrimaryType(factory)
    if (createdAtStart) {
        prepareForCreationAtStart(factory)
    }
    KoinDefinition(this, factory)
}

private fun Module.registerViewModel() {
    val definition = DetailViewModelDefinition
    val qualifier = rootScopeQualifier
    // Factory kind together with FactoryInstanceFactory creates a new view model on every get,
    // each built from that call's parameters.
    val kind = Kind.Factory
    val secondaryTypes = emptyList<KClass<*>>()
    val beanDefinition = BeanDefinition(qualifier, InsurancesDetailViewModel::class, null, definition, kind, secondaryTypes)
    val factory = FactoryInstanceFactory(beanDefinition)
    indexPrimaryType(factory)
    KoinDefinition(this, factory)
}
