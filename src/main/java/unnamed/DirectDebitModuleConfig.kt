package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitMainActivity

/**
 * The direct-debit feature module that ProviderRegistry and ModuleRegistry list. The features the
 * server names (those with a parameter key) start enabled; the others stay off until
 * configureFeatures switches them.
 */
val directDebitFeature = ModuleConfiguration(
    name = "directdebit",
    featureMap = DirectDebitMandateFeature.values().associateWith { it.title != null },
    navigation = mapOf(NavigationKey.DIRECT_DEBIT_MAIN to DirectDebitMainActivity::class.java)
)
