/*
 * Shows a PDF agreement for digital card activation, to be read, ticked and validated. Clicks,
 * checkbox changes and reaching the end of the scroll are forwarded to `CardEulaViewModel`, which
 * is created with `cacheDir`. The activity renders the view model's states and effects.
 * `documentShown` is shared by `onResume` and `showDocument` so the PDF is rendered only once per
 * instance. A response code of "0" or "1" goes through `CardNavigator` and then `finish`, while a
 * Close effect or back navigation both call `sendActivation`.
 */
package fr.lantabex.pulsar.cards.ui.digitalcard.eula

import android.os.Bundle
import android.widget.CompoundButton
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.ui.R as UiR
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ActionOptions
import unnamed.ActivityCardEulaBinding
import unnamed.CardNavigator
import unnamed.MessageOptions
import unnamed.SecurPassEnrolmentListener
import unnamed.attachScrollElevation
import unnamed.renderPdf
import unnamed.message
import java.io.File
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * Cards | Digital Card | Eula details Activity
 */
class CardEulaActivity : MviActivity() {

    /**
     * Used only for the SecurPassCheckError state, to report the enrolment status.
     */
    private val paymentRenderer: SecurPassEnrolmentListener by inject()

    /**
     * This is a plain field, so a recreated activity starts again at false and renders the PDF
     * anew.
     */
    private var documentShown: Boolean = false

    /**
     * The binding is inflated on first access, which `onCreate` triggers before `setContentView`;
     * this lazy does no synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardEulaBinding.inflate(layoutInflater)
    }
    private val viewModel: CardEulaViewModel by viewModel { parametersOf(cacheDir) }

    override val titleResId: Int = R.string.pulsar_card_digital_payments_and_transactions_limits

    override fun toolbarTitle() = titleResId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = binding
        setContentView(binding.root)

        setupToolbar()

        // Ties the validation card's elevation to the scroll position of the document.
        binding.smsWithdrawalEulaValidationCardView.attachScrollElevation(binding.smsWithdrawalEulaValidationScrollView)

        binding.smsWithdrawalEulaValidationButton.setOnClickListener { viewModel.onValidateClicked() }
        binding.smsWithdrawalEulaValidationCheckBox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            viewModel.onAcceptedChanged(isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads the PDF until it has been rendered and shown, so returning to the shown document
        // keeps the current state.
        if (!documentShown || viewModel.currentState !is CardEulaEffect2.ShowEula) {
            // On the first resume `documentShown` is false, so the PDF loads. Later resumes skip
            // the reload only if the document was rendered and the state is still ShowEula.
            viewModel.loadEulaPdf()
        }
    }

    override fun observeViewModel(savedInstanceState: Bundle?) {
        val binding = binding
        observeStates(viewModel) { state ->
            when (state) {
                is CardEulaEffect2.Loading -> {
                    binding.smsWithdrawalEulaValidationContent.isVisible = false
                    binding.smsWithdrawalEulaValidationCardView.isVisible = false
                    // Content and validation card stay hidden until the loader is hidden in the
                    // ShowEula branch.
                    binding.loader.showRes()
                }
                is CardEulaEffect2.ShowEula -> {
                    binding.loader.hide {
                        binding.smsWithdrawalEulaValidationContent.isVisible = true
                        // Nothing is rendered for a null file; repeated ShowEula states are no-ops
                        // inside `showDocument`.
                        state.eulaFile?.let(::showDocument)

                        binding.smsWithdrawalEulaValidationCardView.isVisible = true
                        // The checkbox follows `isRead` and the validate button follows
                        // `isAccepted`.
                        binding.smsWithdrawalEulaValidationCheckBox.isEnabled = state.confirmationState.isRead
                        binding.smsWithdrawalEulaValidationButton.isEnabled = state.confirmationState.isAccepted
                    }
                }
                is CardEulaEffect2.ActivationCompleted -> binding.loader.hide()
                is CardEulaEffect2.SecurPassCheckError -> {
                    binding.loader.hide {
                        paymentRenderer.onEnrolmentStatus(this, state.securPassEnrolmentStatus)
                    }
                }
                is CardEulaEffect2.ActiveEnrolment -> {
                    binding.loader.hide {
                        // Shows a generic error message whose only action, OK, dismisses it.
                        displayGenericMessage(
                            messageOptions = MessageOptions(
                                title = message(UiR.string.pulsar_securpass_global_error_title),
                                message = message(UiR.string.pulsar_generic_error_message),
                                illustration = UiR.drawable.mnrpulsarcmn_ic_msg_error
                            ),
                            actionOptions = ActionOptions(
                                primaryAction = { dismiss() },
                                primaryActionName = message(UiR.string.pulsar_global_ok)
                            )
                        )
                    }
                }
            }
        }
        observeEffects(viewModel) { effect ->
            when (effect) {
                is CardEulaEffect.OnActivationSuccess -> {
                    // The response code is handled only after the loader animation completes.
                    binding.loader.hide { handleConsentAnswer(effect.responseCode) }
                }
                is CardEulaEffect.Close -> viewModel.sendActivation()
            }
        }
    }

    override fun onNavigateBack(): Boolean {
        // The back action goes through the same `sendActivation` path as the Close effect.
        viewModel.sendActivation()
        return true
    }

    private fun handleConsentAnswer(responseCode: String) {
        // "0" finishes with failure and "1" with success. Any other code shows an error built from
        // an empty Throwable, and the activity stays open.
        when (responseCode) {
            "0" -> finishWithResult(false)
            "1" -> finishWithResult(true)
            else -> show(Throwable())
        }
    }

    private fun finishWithResult(isSuccessful: Boolean) {
        // The activation screen is opened before this activity finishes.
        CardNavigator.openDigitalCardActivation(this, isSuccessful)
        finish()
    }

    private fun showDocument(file: File) {
        val binding = binding
        try {
            if (!documentShown) {
                // Pages are drawn into the content view at the scroll view's current width.
                renderPdf(
                    file,
                    this,
                    binding.smsWithdrawalEulaValidationScrollView.width,
                    binding.smsWithdrawalEulaValidationContent
                )
                // Registered once, when the PDF is rendered.
                binding.smsWithdrawalEulaValidationScrollView.viewTreeObserver.addOnScrollChangedListener {
                    // `canScrollVertically(1)` being false means the bottom is reached. Every
                    // scroll event at the bottom calls `onEulaEnded` again.
                    if (!binding.smsWithdrawalEulaValidationScrollView.canScrollVertically(1)) {
                        viewModel.onEulaEnded()
                    }
                }
                documentShown = true
            }
        } catch (t: Throwable) {
            // Failures are shown to the user. `documentShown` stays false, so a later ShowEula
            // state retries rendering.
            show(t)
        }
    }
}
