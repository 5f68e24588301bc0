/*
 * Shows the suspicious-operation screen, which offers three actions: contact an advisor, lock the
 * card or close. The contact and lock buttons pass the keyring id from the fragment arguments and
 * an analytics tag to presenter.showConfirmation, and the callback they give it does the
 * navigation. Only the card-management route is launched for a result. When that result comes
 * back, the hosting SecurPassFraudActivity is told to continue its flow. The close button just
 * finishes the activity.
 */
package fr.lantabex.pulsar.securpass.ui.fraud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.securpass.databinding.SecurPassThreeDsFraudFragmentBinding
import org.koin.android.ext.android.inject
import unnamed.DialogView
import unnamed.ItemType
import unnamed.NavigationKey
import unnamed.viewBinding
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

class SecurPassFraudFragment : MvpFragment<Any, DialogView>() {

    companion object {

        /**
         * The id is stored in the arguments under "KEYRING_ID", the key getKeyringId reads, so it
         * survives fragment re-creation; a null id is stored as is.
         */
        fun newInstance(keyringId: String?): SecurPassFraudFragment {
            val fraudFragment = SecurPassFraudFragment()
            fraudFragment.arguments = bundleOf("KEYRING_ID" to keyringId)
            return fraudFragment
        }
    }

    private val binding by viewBinding(SecurPassThreeDsFraudFragmentBinding::bind)

    private val securPassFraudPresenter: DialogView by inject()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; registering later in a click handler would throw.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult(), ::onFraudResult)

    override val presenter: DialogView get() = securPassFraudPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(ItemType.securPassThreeDsFraudFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contactAdvisorButton.setOnClickListener { onContactAdvisorClick(it) }
        binding.lockCardButton.setOnClickListener { onLockCardClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    private fun onContactAdvisorClick(view: View) {
        // Navigation runs inside the presenter callback, so it waits until the presenter has
        // finished its logout and user update.
        presenter.showConfirmation(
            getKeyringId(),
            "securpass_application_Clickevent_operationsuspecte_contactermonconseiller"
        ) {
            openLoginAssistance()
        }
    }

    private fun onLockCardClick(view: View) {
        presenter.showConfirmation(
            getKeyringId(),
            "securpass_application_Clickevent_operationsuspecte_verrouillermacarte"
        ) {
            openCardsManagement()
        }
    }

    private fun onCloseClick(view: View) {
        requireActivity().finish()
    }

    /**
     * The result code and data are ignored, so the flow continues whether the card screen returns
     * OK or cancelled; if the host is not a SecurPassFraudActivity, nothing happens.
     */
    private fun onFraudResult(activityResult: ActivityResult) {
        (activity as? SecurPassFraudActivity)?.continueFlow()
    }

    fun openCardsManagement() {
        // Uses resultLauncher so that returning from card management triggers onFraudResult; login
        // assistance below is opened without waiting for a result.
        stepUpFlow.navigateToForResult(requireActivity(), NavigationKey.CARDS_MANAGE, resultLauncher)
    }

    fun openLoginAssistance() {
        stepUpFlow.navigateTo(requireActivity(), NavigationKey.LOGIN_ASSISTANCE)
    }

    /**
     * Returns an empty string when there are no arguments or no id, so the presenter always
     * receives a non-null id from this fragment.
     */
    private fun getKeyringId(): String = arguments?.getString("KEYRING_ID") ?: ""
}
