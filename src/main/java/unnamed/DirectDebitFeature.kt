package unnamed

import android.app.Activity
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitMainActivity

/**
 * Only the main navigation key maps to an activity here.
 */
private val activities: Map<NavigationKey, Class<out Activity>> = mapOf(
    NavigationKey.DIRECT_DEBIT_MAIN to DirectDebitMainActivity::class.java,
)

/**
 * Every direct debit feature flag defaults to false in this module.
 */
private val featureFlags: Map<DirectDebitFeature2, Boolean> = mapOf(
    DirectDebitFeature2.DIRECT_DEBIT_ACCOUNT_DEBITING_ENABLED to false,
    DirectDebitFeature2.DIRECT_DEBIT_COMPANY_MANDATES to false,
    DirectDebitFeature2.DIRECT_DEBIT_COMPANY_MANDATES_VALIDATION to false,
    DirectDebitFeature2.DIRECT_DEBIT_COMPANY_MANDATES_CREATE to false,
    DirectDebitFeature2.DIRECT_DEBIT_COMPANY_MANDATES_DETAIL_DISPLAY_MESSAGE to false,
    DirectDebitFeature2.DIRECT_DEBIT_COMPANY_MANDATES_LATER_HOUR to false,
    DirectDebitFeature2.DIRECT_DEBIT_COMPANY_MANDATES_REVOCATION to false,
    DirectDebitFeature2.DIRECT_DEBIT_CORE_MANDATES to false,
    DirectDebitFeature2.DIRECT_DEBIT_CORE_MANDATE_DETAIL_MANAGE to false,
)

val directDebitFeature = ModuleConfiguration(
    name = "directdebit",
    title = StringResources.resource(TextKeys.direct_debit_title),
    featureMap = featureFlags,
    navigation = activities,
)

/**
 * first throws NoSuchElementException if no module is registered under this name. The name must
 * match the one given at 241.
 */
fun AppConfiguration.directDebitModule(): ModuleConfiguration =
    modules.first { it.name == "directdebit" }
