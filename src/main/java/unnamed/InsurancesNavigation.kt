/*
 * Two Activity extensions hand the same four insurance extras and the modal flag to the app
 * configuration's navigation. startInsurances goes through navigateToForResult with a result
 * launcher, while openInsurances calls navigate without one.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf

fun Activity.startInsurances(
    configuration: AppConfiguration,
    showHomeBoolean: Boolean = true,
    productTypeCodeString: String? = null,
    propositionIdString: String? = null,
    contractIdString: String? = null,
    navigationKey: NavigationKey,
    launcher: ActivityResultLauncher<Intent>,
    isModalBoolean: Boolean = false,
) {
    // The extra keys are string literals repeated in both functions, so renaming a key means
    // changing it in both places and wherever the extras are read. Null IDs are still put into the
    // bundle, as null values.
    configuration.navigateToForResult(
        this,
        navigationKey,
        launcher,
        NavigationParameters(
            isModal = isModalBoolean,
            bundle = bundleOf(
                "EXTRA_NAVIGATION_SHOW_HOME" to showHomeBoolean,
                "INSURANCES_INTENT_CONTEXT_BAPI_PRODUCT_TYPE_CODE" to productTypeCodeString,
                "INSURANCES_INTENT_CONTEXT_BAPI_PROPOSITION_ID" to propositionIdString,
                "INSURANCES_INTENT_CONTEXT_BAPI_CONTRACT_ID" to contractIdString,
            )
        ),
    )
}

fun Activity.openInsurances(
    configuration: AppConfiguration,
    showHomeBoolean: Boolean = true,
    productTypeCodeString: String? = null,
    propositionIdString: String? = null,
    contractIdString: String? = null,
    navigationKey: NavigationKey,
    isModalBoolean: Boolean = false,
) {
    // This builds the same bundle as startInsurances, but no launcher is passed.
    configuration.navigate(
        this,
        navigationKey,
        NavigationParameters(
            isModal = isModalBoolean,
            bundle = bundleOf(
                "EXTRA_NAVIGATION_SHOW_HOME" to showHomeBoolean,
                "INSURANCES_INTENT_CONTEXT_BAPI_PRODUCT_TYPE_CODE" to productTypeCodeString,
                "INSURANCES_INTENT_CONTEXT_BAPI_PROPOSITION_ID" to propositionIdString,
                "INSURANCES_INTENT_CONTEXT_BAPI_CONTRACT_ID" to contractIdString,
            )
        ),
    )
}
