@file:OptIn(KoinInternalApi::class)

package unnamed

import fr.lantabex.pulsar.insurancessdk.ui.detail.InsurancesDetailViewModel
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.KoinDefinition

object InsuranceModule {
    /**
     * Built from ModuleDeclaration, which registers the repository, the service and the view
     * model, in that order.
     */
    val module: Module = buildModule(moduleDeclaration = ModuleDeclaration)

    fun provideRepository(koin: Module) = koin.registerRepository()
    fun provideService(koin: Module) = koin.registerService()
    fun provideViewModel(koin: Module) = koin.registerViewModel()

}

/**
 * Registers InsuranceViewRepository as a singleton on the root scope, with no name qualifier and
 * no secondary types.
 */
private fun Module.registerRepository() {
    val definition = RepositoryDefinition
    val qualifier = KoinScopeRegistry.rootScopeQualifier
    val kind = KoinKind.Singleton
    val secondaryTypes = emptyList<Any>()
    val beanDefinition = KoinBeanDefinition(qualifier, InsuranceViewRepository::class, null, definition, kind, secondaryTypes)
    val factory = SingleInstanceFactory(beanDefinition)
    indexPrimaryType(factory)
    // Only when the module is created at start is the single instance also queued for eager
    // creation.
    if (isCreatedAtStart()) {
        prepareForCreationAtStart(factory)
    }
    KoinDefinition(this, factory)
}

private fun Module.registerService() {
    val definition = ServiceDefinition
    val qualifier = KoinScopeRegistry.rootScopeQualifier
    val kind = KoinKind.Singleton
    val secondaryTypes = emptyList<Any>()
    val beanDefinition = KoinBeanDefinition(qualifier, InsuranceLookup::class, null, definition, kind, secondaryTypes)
    val factory = SingleInstanceFactory(beanDefinition)
    indexPrimaryType(factory)
    if (isCreatedAtStart()) {
        prepareForCreationAtStart(factory)
    }
    KoinDefinition(this, factory)
}

/**
 * The view model is a factory, so each lookup builds a new instance and it is never queued for
 * creation at start.
 */
private fun Module.registerViewModel() {
    val definition = DetailViewModelDefinition
    val qualifier = KoinScopeRegistry.rootScopeQualifier
    val kind = KoinKind.Factory
    val secondaryTypes = emptyList<Any>()
    val beanDefinition = KoinBeanDefinition(qualifier, InsurancesDetailViewModel::class, null, definition, kind, secondaryTypes)
    val factory = KoinFactoryInstanceFactory(beanDefinition)
    indexPrimaryType(factory)
    KoinDefinition(this, factory)
}
