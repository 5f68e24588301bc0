package fr.lantabex.pulsar.cards.configuration

import org.koin.core.module.Module
import org.koin.dsl.module

/** The cards definitions as the Koin module the application registers. */
val cardsModule: Module = module(moduleDeclaration = CardsModuleDefinition)
