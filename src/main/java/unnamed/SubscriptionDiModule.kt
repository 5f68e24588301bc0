/*
 * Builds the subscription Koin module, using SubscriptionModuleDefinition as its declaration.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

val SubscriptionDiModule: Module = module(moduleDeclaration = SubscriptionModuleDefinition)
