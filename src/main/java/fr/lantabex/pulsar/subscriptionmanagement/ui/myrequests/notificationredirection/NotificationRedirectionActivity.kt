/*
 * Shows a loading message while its view model resolves a request id taken from the intent extras,
 * then navigates and closes itself. The id goes to the view model through Koin parameters, and
 * start() runs on each onResume. The observer set in onCreate20 maps the one resulting effect to
 * one of three destinations.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.notificationredirection

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.mvi.BaseMviActivity
import unnamed.ActivityNotificationRedirectionBinding
import unnamed.GoToHomeLoanActivity
import unnamed.GoToMyRequestsDetailActivity
import unnamed.NavigateToSubscriptionManagement
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.R
import unnamed.openHomeLoanDetail
import unnamed.openMyRequestDetail
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotificationRedirectionActivity : BaseMviActivity() {

    // Read from the intent extras; there is no default value, so a missing extra is an error.
    private val myRequestId: String by lazy {
        val key = "MY_REQUEST_ID"
        val extras = intent?.extras
        val value = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable(key, String::class.java)
        } else {
            // A value of any other type casts to null here and so also reaches the exception
            // below.
            extras.get(key) as? String
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }
    private val binding: ActivityNotificationRedirectionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationRedirectionBinding.inflate(layoutInflater)
    }
    /**
     * Creating the view model resolves myRequestId, so a missing extra throws when the view model
     * is first accessed.
     */
    private val viewModel: NotificationRedirectionViewModel by viewModel {
        parametersOf(myRequestId)
    }

    override fun onCreate20(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setToolbar(showBackButton = false)

        with(binding) {
            loader.showMessage(getString(R.string.loading_generic_message))
        }

        observeEffects(viewModel) { effect ->
            when (effect) {
                is GoToHomeLoanActivity -> {
                    openHomeLoanDetail(myRequestId, effect.homeLoanFolderId, effect.timelineTitle)
                    // Calling finish() in every branch keeps this redirect screen from staying
                    // behind the opened one.
                    finish()
                }

                is GoToMyRequestsDetailActivity -> {
                    openMyRequestDetail(myRequestId)
                    finish()
                }

                is NavigateToSubscriptionManagement -> {
                    // This is the fallback when no request matches; the target screen gets
                    // IS_FROM_NOTIFICATION = true.
                    navigator.navigateTo(
                        this,
                        key = NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN,
                        parameters = NavigationParameters(
                            bundle = bundleOf(
                                "IS_FROM_NOTIFICATION" to true
                            )
                        )
                    )
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning here repeats the lookup and the navigation.
        viewModel.start()
    }
}
