/*
 * Declares the subscription module's configuration: feature flags, the activity for each
 * navigation key and the URL keys it needs, bundled into one ModuleConfiguration returned by
 * getSubscriptionModule. A separate extension finds the module named "subscription" in an app
 * configuration.
 */
package unnamed

import android.app.Activity
import fr.lantabex.pulsar.subscription.ui.consopotentiel.CreditConsoWebViewActivity
import fr.lantabex.pulsar.subscription.ui.czen.CzenWebViewActivity
import fr.lantabex.pulsar.subscription.ui.hub.SubscriptionHubActivity
import fr.lantabex.pulsar.subscription.ui.loansimulator.SubscriptionLoanSimulatorWebViewActivity
import fr.lantabex.pulsar.subscription.ui.realestateloan.SubscriptionRealEstateLoanWebViewActivity

/**
 * Matches by name string, so it must equal the name given below; first throws
 * NoSuchElementException when no module has that name.
 */
val AppConfiguration.subscriptionModule: ModuleConfiguration
    get() = modules.first { it.name == "subscription" }

/**
 * All thirteen flags map to false, and the read-only Map keeps these values fixed for this
 * configuration.
 */
private val itemVisibility: Map<out Titled, Boolean> = mapOf(
    SubscriptionFlag.SUBSCRIPTION to false,
    SubscriptionFlag.CREDITS to false,
    SubscriptionFlag.INSURANCES to false,
    SubscriptionFlag.SAVINGS to false,
    SubscriptionFlag.CREDIT_CASH_LOAN to false,
    SubscriptionFlag.CREDIT_CAR_LOAN to false,
    SubscriptionFlag.CREDIT_GREEN_CAR_LOAN to false,
    SubscriptionFlag.CREDIT_WORK_LOAN to false,
    SubscriptionFlag.CREDIT_STUDENT_LOAN to false,
    SubscriptionFlag.CREDIT_REAL_ESTATE_LOAN to false,
    SubscriptionFlag.SIMULATION_CAR to false,
    SubscriptionFlag.SIMULATION_HOUSE to false,
    SubscriptionFlag.SIMULATION_MOTORCYCLE to false
)

/**
 * Five loan keys share SubscriptionLoanSimulatorWebViewActivity, while real estate, CZEN, the
 * conso simulator and the main hub each get their own activity; any other key looks up as null.
 */
private val activityByPage: Map<NavigationKey, Class<out Activity>> = mapOf(
    NavigationKey.SUBSCRIPTION_MAIN to SubscriptionHubActivity::class.java,
    NavigationKey.SUBSCRIPTION_CREDIT_CASH_LOAN to SubscriptionLoanSimulatorWebViewActivity::class.java,
    NavigationKey.SUBSCRIPTION_CREDIT_GREEN_CAR_LOAN to SubscriptionLoanSimulatorWebViewActivity::class.java,
    NavigationKey.SUBSCRIPTION_CREDIT_CAR_LOAN to SubscriptionLoanSimulatorWebViewActivity::class.java,
    NavigationKey.SUBSCRIPTION_CREDIT_WORK_LOAN to SubscriptionLoanSimulatorWebViewActivity::class.java,
    NavigationKey.SUBSCRIPTION_CREDIT_STUDENT_LOAN to SubscriptionLoanSimulatorWebViewActivity::class.java,
    NavigationKey.SUBSCRIPTION_CREDIT_REAL_ESTATE_LOAN to SubscriptionRealEstateLoanWebViewActivity::class.java,
    NavigationKey.SUBSCRIPTION_CZEN to CzenWebViewActivity::class.java,
    NavigationKey.SUBSCRIPTION_CREDIT_CONSO_SIMULATOR to CreditConsoWebViewActivity::class.java
)

/**
 * The five URL keys handed to the module as its technical parameters.
 */
private val urlKeys: List<SubscribeUrlKey> = listOf(
    SubscribeUrlKey.SUBSCRIBE_SIMULATOR_LOAN,
    SubscribeUrlKey.SUBSCRIBE_CONSO_LOAN_URL_KEY,
    SubscribeUrlKey.SUBSCRIBE_IMMO_REAL_ESTATE_LOAN_URL_KEY,
    SubscribeUrlKey.SUBSCRIBE_CZEN_URL_KEY,
    SubscribeUrlKey.SUBSCRIBE_CONSO_POTENTIEL_URL_KEY
)

/**
 * Top-level properties initialise in file order, so the three collections above must stay declared
 * before this one or it would read them as null; its name must also match the lookup above.
 */
private val subscriptionModule = ModuleConfiguration(
    name = "subscription",
    title = StringResources.fromRes(R.string.souscription),
    featureMap = itemVisibility,
    navigation = activityByPage,
    technicalParams = urlKeys
)

/**
 * Returns the same instance on every call.
 */
fun getSubscriptionModule(): ModuleConfiguration = subscriptionModule
