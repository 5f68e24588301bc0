/*
 * Screen that starts the code request through the presenter and turns each outcome into
 * navigation. Every outcome first dismisses the loading toaster and then acts in its callback.
 * Success or the time limit opens the matching screen, sets result 3 and finishes. A creation
 * error shows a dialog offering retry or back. The action button and showStepUpSuccess both ask
 * the presenter to request again.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.subscription.information

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.ActionOptions
import unnamed.InformationPasswordPresenterContract
import unnamed.InformationPasswordView
import unnamed.MessageOptions
import unnamed.R
import unnamed.StringResources
import unnamed.ToastLayoutBinding
import unnamed.attachScrollElevation
import unnamed.startActivated
import unnamed.startCreationPassword
import unnamed.startTimeLimit

class SmartWithdrawalInformationPasswordActivity :
    MvpActivity<InformationPasswordView, InformationPasswordPresenterContract>(),
    InformationPasswordView {

    override val presenter: InformationPasswordPresenterContract by inject()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ToastLayoutBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setStatusBarAlpha(transparent = false)
        binding.cardView.attachScrollElevation(binding.scrollView)
        binding.actionButton.setOnClickListener(::onSubmitClick)
    }

    override fun showLoading() {
        binding.toasterLoadingProgressBar.showMessage(getString(R.string.loading_generic_message))
    }

    override fun showStepUpSuccess() {
        presenter.requestPinCreation()
    }

    override fun onPinCreated() {
        binding.toasterLoadingProgressBar.dismiss {
            startActivated()
            // Result 3 is set on both the success path and the time-limit path, so the caller
            // cannot tell them apart by result code alone.
            setResult(3)
            finish()
        }
    }

    override fun onTimeLimitReached() {
        binding.toasterLoadingProgressBar.dismiss {
            startTimeLimit()
            setResult(3)
            finish()
        }
    }

    override fun showCreationError() {
        // The retry action returns to code creation through finishFlow, which opens that screen
        // and closes this one. The back action only closes this screen.
        binding.toasterLoadingProgressBar.dismiss {
            displayGenericMessage(
                messageOptions = MessageOptions(
                    title = StringResources.fromRes(R.string.flow_pincode_inability_title),
                    message = StringResources.fromRes(R.string.flow_pincode_inability_text)
                ),
                actionOptions = ActionOptions(
                    primaryAction = { finishFlow() },
                    primaryActionName = StringResources.fromRes(R.string.common_retry_label),
                    secondaryAction = { finish() },
                    secondaryActionName = StringResources.fromRes(R.string.common_back_label)
                )
            )
        }
    }

    /**
     * Lets the action button reissue the request through the presenter's retry path, which shows
     * loading again.
     */
    private fun onSubmitClick(view: View) = presenter.onRetry()
    private fun finishFlow() {
        startCreationPassword()
        finish()
    }
}
