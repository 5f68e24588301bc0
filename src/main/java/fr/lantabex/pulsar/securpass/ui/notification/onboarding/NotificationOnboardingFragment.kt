/*
 * Fragment screen whose presenter Koin injects with an onboarding flag read from the fragment's
 * arguments, and newInstance is the way to set that flag. After the view is created, the first and
 * second buttons call the presenter's showLoader and hideLoader. The showLoading view callback
 * closes the host activity.
 */
package fr.lantabex.pulsar.securpass.ui.notification.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.securpass.R
import fr.lantabex.pulsar.securpass.databinding.NotificationSecurPassFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.NotificationOnboardingPresenterContract
import unnamed.ScreenView7
import unnamed.viewBinding

class NotificationOnboardingFragment : MvpFragment<ScreenView7, NotificationOnboardingPresenterContract>(), ScreenView7 {


    private val binding by viewBinding(NotificationSecurPassFragmentBinding::bind)

    /**
     * Koin resolves this lazily on first access, so readOnBoardingArgument runs then and reads the
     * arguments that newInstance stored.
     */
    override val presenter: NotificationOnboardingPresenterContract by inject {
        parametersOf(readOnBoardingArgument())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.notification_secur_pass_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Click listeners registered through the AppDynamics instrumentation
        b.C(binding.firstButton) { onFirstButtonClicked(it) }
        b.C(binding.secondButton) { onSecondButtonClicked(it) }

    }

    private fun onFirstButtonClicked(view: View) {
        presenter.showLoader()
    }

    private fun onSecondButtonClicked(view: View) {
        presenter.hideLoader()
    }


    /**
     * Yields false when the fragment has no arguments or the key is absent.
     */
    private fun readOnBoardingArgument(): Boolean =
        arguments?.getBoolean(IS_ON_BOARDING_MODE, false) ?: false

    /**
     * Meets the ScreenView7 callback by finishing the host activity, which takes this fragment
     * down with it.
     */
    override fun showLoading() {
        requireActivity().finish()

    }

    companion object {
        /**
         * Bundle key that newInstance writes and readOnBoardingArgument reads, so both must use
         * this same constant.
         */
        private const val IS_ON_BOARDING_MODE = "IS_ON_BOARDING"

        fun newInstance(isOnBoarding: Boolean): Fragment {
            return NotificationOnboardingFragment().apply {
                arguments = bundleOf(IS_ON_BOARDING_MODE to isOnBoarding)
            }
        }
    }
}
