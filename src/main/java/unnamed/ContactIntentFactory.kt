/*
 * Builds Intents for contact and card screens by handing the activity and a NavigationKey to
 * AppConfiguration.createIntent. Only the feedback intent also passes NavigationParameters, with a
 * bundle that holds the age under EXTRA_AGE.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf

class ContactIntentFactory(
    private val configuration: AppConfiguration,
) {

    /**
     * The age string goes into the bundle as given, with no check or conversion.
     */
    fun createFeedbackIntent(
        activity: Activity,
        age: String,
    ): Intent = configuration.createIntent(
        activity,
        NavigationKey.CONTACT_MY_FEELBACK,
        NavigationParameters(
            bundle = bundleOf("EXTRA_AGE" to age),
        ),
    )

    fun createUsefulNumbersIntent(activity: Activity): Intent = configuration.createIntent(
        activity,
        NavigationKey.CONTACT_USEFUL_NUMBERS,
    )

    fun createContactAgenciesIntent(activity: Activity): Intent = configuration.createIntent(
        activity,
        NavigationKey.CONTACT_AGENCIES_AND_CASH_MACHINE,
    )

    fun createManageCardsIntent(activity: Activity): Intent = configuration.createIntent(
        activity,
        NavigationKey.CARDS_MANAGE,
    )
}
