package unnamed

import fr.lantabex.pulsar.insurancesblue.ui.context.InsurancesBlueContextActivity
import fr.lantabex.pulsar.insurancesblue.ui.hub.InsurancesBlueHubActivity
import fr.lantabex.pulsar.insurancesblue.ui.simulations.subscription.InsurancesBlueSubscriptionActivity

/**
 * The insurances module: the hub (contracts and simulations) and the context screen that opens the
 * partner web views for the keys it handles. The features the server names start enabled; the
 * partner URLs are its technical parameters.
 */
val insurancesBlueConfig = ModuleConfiguration(
    name = "insurancesblue",
    title = StringResources.of(R.string.insurances_blue_module_name),
    featureMap = InsuranceSection.values().associateWith { true },
    navigation = mapOf(
        NavigationKey.INSURANCES_MAIN to InsurancesBlueHubActivity::class.java,
        NavigationKey.INSURANCES_MAIN_SIMULATIONS to InsurancesBlueHubActivity::class.java,
        NavigationKey.INSURANCES_CONSULT_ETNA to InsurancesBlueContextActivity::class.java,
        NavigationKey.INSURANCES_CONSULT_PEGA to InsurancesBlueContextActivity::class.java,
        NavigationKey.INSURANCES_SINISTERS to InsurancesBlueContextActivity::class.java,
        NavigationKey.INSURANCES_SERVICES to InsurancesBlueContextActivity::class.java,
        NavigationKey.INSURANCES_SIMULATIONS_CONSULT to InsurancesBlueContextActivity::class.java,
        NavigationKey.SUBSCRIPTION_INSURANCE to InsurancesBlueSubscriptionActivity::class.java,
        NavigationKey.SUBSCRIPTION_INSURANCE_CAR to InsurancesBlueContextActivity::class.java,
        NavigationKey.SUBSCRIPTION_INSURANCE_MOTORCYCLE to InsurancesBlueContextActivity::class.java,
        NavigationKey.SUBSCRIPTION_INSURANCE_HOUSE to InsurancesBlueContextActivity::class.java
    ),
    technicalParams = BlueInsuranceParamKey.values().toList()
)

/**
 * first throws when no module has this name, so it must match insurancesBlueConfig's name.
 */
fun AppConfiguration.toConfig() = modules().first { it.name == "insurancesblue" }
