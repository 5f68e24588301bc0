/*
 * Hosts confirmation of an outband operation. On init it hands the transaction id from the intent
 * to the presenter, then exposes view methods for the transaction details, the PIN pad, the
 * loader, a toaster and the success screen. Fragments are swapped in a single container. One
 * result launcher, registered at construction, carries every launch of the success screen, and any
 * result returned to it calls presenter.showEmpty. Cancelling asks for confirmation before
 * presenter.goBack runs.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.securpass.R
import fr.lantabex.pulsar.securpass.ui.pin.PinFragment
import fr.lantabex.pulsar.securpass.ui.validation.biometric.BiometricValidationActivity
import fr.lantabex.pulsar.securpass.ui.validation.outband.context.OutbandOperationFragment
import fr.lantabex.pulsar.securpass.ui.validation.outband.success.OutbandSuccessActivity
import org.koin.android.ext.android.inject
import unnamed.AuthenticationFlowType
import unnamed.ConfirmOperationOutbandBinding
import unnamed.ConfirmOperationOutbandView
import unnamed.ConfirmationStatus
import unnamed.ConfirmOperationOutbandPresenterContract
import unnamed.ContextColors
import unnamed.DialKeyItem
import unnamed.MajorMinor
import unnamed.PinScreenMode
import unnamed.SecurPassNavigationContext
import unnamed.SecurPassTransaction
import unnamed.createConfirmDialog
import unnamed.startModalActivityForResult
import unnamed.openOutbandSuccess

internal class ConfirmOperationOutbandActivity : BiometricValidationActivity<ConfirmOperationOutbandView, ConfirmOperationOutbandPresenterContract>(), ConfirmOperationOutbandView {

    /**
     * Created without synchronization, so it must be first read on the main thread, which
     * setContentView in onInit does.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ConfirmOperationOutbandBinding.inflate(layoutInflater) }
    override val presenter by inject<ConfirmOperationOutbandPresenterContract>()
    /**
     * This uses the default synchronized lazy. The keys are fetched once, on the first
     * showPinFragment call, and reused for every later PIN screen.
     */
    private val contextItems: List<String> by lazy { DialKeyItem.getKeys() }
    private var currentFragment: Fragment? = null
    /**
     * showTransactionDetails reads this to skip animations on the first screen shown, then clears
     * it.
     */
    private var firstRender: Boolean = true

    /**
     * Registered as a property initializer because launchers must exist before the activity
     * starts. Every result, whatever its code, ends in presenter.showEmpty(), since
     * handleActivityResult never reads activityResult.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        handleActivityResult(this, activityResult)
    }

    override var isAwaitingResult: Boolean = false
        private set

    /**
     * The window background is set from the theme's colorBackground attribute.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        window.setBackgroundDrawable(ColorDrawable(ContextColors.getColorFromAttr(this, android.R.attr.colorBackground)))
        configureToolbar(false, false)

        // Inside apply, this is the extra value itself. It is null when the intent, its extras or
        // the key is missing, and showErrorMessage receives it either way.
        intent?.extras?.getString("SECURPASS_TRANSACTION_ID").apply {
            presenter.showErrorMessage(this)
        }
    }

    private fun handleActivityResult(activity: ConfirmOperationOutbandActivity, activityResult: ActivityResult) {
        activity.presenter.showEmpty()
    }

    override fun showPinFragment(isBiometryOn: Boolean) {
        // The built fragment is stored in currentFragment before it is shown. Its navigation
        // context fixes validation mode for outband usage, and only the biometry flag varies.
        currentFragment = PinFragment.create(
            SecurPassNavigationContext(
                pinType = PinScreenMode.VALIDATION,
                pinProcessType = AuthenticationFlowType.VALIDATION,
                processContextType = ProcessContextType.USAGE_OUTBAND,
                isBiometryOn = isBiometryOn
            ), contextItems, presenter.title
        ).also { configureToolbar(false, false); showFragment(it) }
    }

    override fun showTransactionDetails(securPassTransaction: SecurPassTransaction) {
        configureToolbar(false, false)
        // For example, the first call replaces the container with no animation. Every later call
        // slides the new details in and also sets the pop animations.
        replaceFragment(
            frameId = R.id.fragment_container,
            fragment = OutbandOperationFragment.newInstance(securPassTransaction),
            enter = if (firstRender) null else R.anim.enter_anim,
            exit = if (firstRender) null else R.anim.exit_anim,
            popEnter = if (firstRender) null else R.anim.pop_enter_anim,
            popExit = if (firstRender) null else R.anim.pop_exit_anim
        )
        firstRender = false
    }

    override fun onViewReady() {}

    override fun onCancelRequested() {
        showCancelDialog()
    }

    /**
     * Delegates to openSuccessScreen, which also finishes this activity.
     */
    override fun onOperationFinished(operationState: ConfirmationStatus) = openSuccessScreen(operationState)

    override fun onError(): Boolean {
        // onBackPressed runs before returning true.
        onBackPressed()
        return true
    }

    override val showToolbar: Boolean = false

    override fun showLoader() = binding.loader.showRes()

    override fun showToasterMessage() {
        binding.toaster.showResourceMessage(R.string.toast_outband)
    }

    override fun hideToaster() {
        binding.toaster.dismiss()
    }

    /**
     * This success route goes through openOutbandSuccess with the same launcher, without the state
     * and keyring extras and without finishing.
     */
    override fun launchResult() {
        openOutbandSuccess(this, resultLauncher)
    }

    private fun openSuccessScreen(operationState: ConfirmationStatus) {
        val intent = Intent(this, OutbandSuccessActivity::class.java)
        // The status is passed by its enum ordinal, so the receiving screen must decode it with
        // the same ConfirmationStatus ordering.
        intent.putExtra("SECURPASS_OPERATION_STATE", operationState.ordinal)
        intent.putExtra("EXTRA_KEYRING_ID", presenter.title)
        startModalActivityForResult(intent, resultLauncher)
        // finish runs right after the launch, so this activity closes while the success screen
        // opens.
        finish()
    }

    override fun hideLoader(andThen: (() -> Unit)?) = binding.loader.hide(andThen)

    private fun showCancelDialog() {
        createConfirmDialog(
            context = this,
            title = R.string.pin_security_title,
            dialogButtons = MajorMinor(
                majorTitle = getString(R.string.default_action_yes),
                majorAction = { presenter.goBack(); it.dismiss() },
                minorTitle = getString(R.string.default_action_negative)
            )
        ).show()
    }

    private fun showFragment(fragment: PinFragment) {
        // PIN fragments get enter and exit animations only. Unlike showTransactionDetails, no pop
        // animations are passed.
        replaceFragment(
            frameId = R.id.fragment_container,
            fragment = fragment,
            enter = R.anim.enter_anim,
            exit = R.anim.exit_anim
        )
    }
}
