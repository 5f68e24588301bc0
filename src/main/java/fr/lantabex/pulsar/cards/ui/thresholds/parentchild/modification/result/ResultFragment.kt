/*
 * Applies a chosen permanent profile and shows the outcome. `onViewCreated` reads the card id and
 * the profile that `newInstance` stored in the arguments and passes them to the presenter. The
 * presenter then calls either `setLoading` on success or `clearState` on failure. Each switches
 * the loader to a message and sets up the single primary button. `resultCode` keeps the outcome so
 * the host activity's help menu can finish with it.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.result

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.model.card.ModificationLimitProfile
import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.ThresholdsModificationActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.GenericMessageBinding
import unnamed.LimitLoadingView
import unnamed.ModificationLimitResultPresenterContract
import unnamed.finishWithResult
import unnamed.viewBinding

class ResultFragment :
    MvpFragment<LimitLoadingView, ModificationLimitResultPresenterContract>(R.layout.generic_message),
    LimitLoadingView {

    private val binding: GenericMessageBinding by viewBinding(GenericMessageBinding::bind)

    override val presenter by inject<ModificationLimitResultPresenterContract>()

    /**
     * Starts as `RESULT_CANCELED` and becomes `RESULT_OK` only in the success block. It stays
     * readable from outside so the activity can use it.
     */
    var resultCode: Int = Activity.RESULT_CANCELED
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.blockingOrderLoader.showRes()
        // With no arguments, or with a missing or wrongly typed profile, nothing is sent to the
        // presenter.
        arguments?.let { bundle ->
            // The typed getSerializable overload only exists from API 33
            val permanentProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(ARG_PERMANENT_PROFILE, ModificationLimitProfile::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(ARG_PERMANENT_PROFILE) as? ModificationLimitProfile
            }
            // A missing card id falls back to an empty string rather than skipping the call.
            permanentProfile?.let { profile ->
                presenter.applyModificationLimit(arguments?.getString(ARG_CARD_ID, "") ?: "", profile)
            }
        }
    }

    /**
     * This is the success callback. `navigateToAlertAndNotification` carries the presenter's
     * feature flag and decides what Done does.
     */
    override fun setLoading(navigateToAlertAndNotification: Boolean) {
        binding.blockingOrderLoader.showSuccessRes(R.string.modification_limit_success, R.string.modification_limit_success_message) {
            resultCode = Activity.RESULT_OK
            binding.content.isVisible = false
            binding.primaryAction.isVisible = true
            binding.primaryAction.text = getString(R.string.common_done)
            binding.primaryAction.setOnClickListener {
                val activity = this.activity
                // Done shows the generic message only when the flag is set and the host is
                // `ThresholdsModificationActivity`. Otherwise the activity finishes with
                // `RESULT_OK`.
                if (navigateToAlertAndNotification && activity is ThresholdsModificationActivity) {
                    activity.showResultContainer()
                } else {
                    activity?.finishWithResult(Activity.RESULT_OK)
                }
            }
            binding.secondaryAction.isVisible = false
        }
    }

    /**
     * This is the failure callback. It resets `resultCode` to `RESULT_CANCELED` and turns the
     * primary button into Back, which finishes with the same code.
     */
    override fun clearState() {
        binding.blockingOrderLoader.showErrorRes(R.string.common_message_error_next_time, R.string.common_message_error_explanation_carousel) {
            resultCode = Activity.RESULT_CANCELED
            binding.content.isVisible = false
            binding.primaryAction.isVisible = true
            binding.primaryAction.text = getString(R.string.common_back)
            binding.primaryAction.setOnClickListener { activity?.finishWithResult(Activity.RESULT_CANCELED) }
            binding.secondaryAction.isVisible = false
        }
    }

    companion object {
        /**
         * The keys are private, so only `newInstance` writes these arguments.
         */
        private const val ARG_CARD_ID = "CARD_ID"
        private const val ARG_PERMANENT_PROFILE = "PERMANENT_PROFILE"

        fun newInstance(
            cardId: String,
            newPermanentProfile: ModificationLimitProfile,
        ) = ResultFragment().apply {
            // `bundleOf` stores the profile as a `Serializable`, which is why `onViewCreated`
            // reads it back with `getSerializable`.
            arguments = bundleOf(
                ARG_CARD_ID to cardId,
                ARG_PERMANENT_PROFILE to newPermanentProfile,
            )
        }
    }
}
