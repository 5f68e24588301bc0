/*
 * Hosts the forgotten-credentials flow: it reads a mode index from the launching intent, turns it
 * into a ResetMode and passes that to a Koin-injected view model. The view model's states are
 * mirrored into Compose state, which picks the screen to show and whether the top bar offers a
 * close action. The view model's effects are handled outside composition: they set the activity
 * result and finish, or open a date picker whose choice goes back to the view model. The skip
 * extra is checked before any content is set, so the view model can advance one step first.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials

import unnamed.hasFeature
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.google.android.material.datepicker.MaterialDatePicker
import fr.lantabex.pulsar.compose.ui.*
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState.AccountInput
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState.Login
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState.InputPanCard
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState.Password
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState.InputPassword
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState.InputSiren
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState.Start
import fr.lantabex.pulsar.login.ui.forgotcredentials.ForgotCredentialsState.Success
import fr.lantabex.pulsar.login.ui.forgotcredentials.steps.*
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import unnamed.fromEpochMillis
import unnamed.UserAccessFeature2 as LoginFeature
import unnamed.PaymentActionListener
import unnamed.ThrowableFailure

/**
 * The PaymentActionListener delegate is fetched from Koin's global context when the activity is
 * constructed, so Koin must already be started by then.
 */
class ForgotCredentialsActivity : MviActivity(), PaymentActionListener by GlobalContext
    .get()
    .get<PaymentActionListener>() {

    // Falls back to 0 when there are no extras, the key is absent, or the stored value is not an
    // Int, so a bare launch still yields a mode index.
    private fun readCredentialType(): Int {
        val extras = intent?.extras ?: return 0
        // Typed lookup on API 33+, untyped lookup with a safe cast below
        val value: Int? = if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable(ARG_CREDENTIAL, Int::class.javaObjectType)
        } else {
            extras.get(ARG_CREDENTIAL) as? Int
        }
        return value ?: 0
    }

    // Lazy because the intent is not available at construction; the first read happens when the
    // view model is created or in onCreateComplete.
    private val credentialType: Int by lazy { readCredentialType() }

    // The view model gets the same ResetMode the activity uses for its title, for example
    // ResetMode.fromIndex(0) when the extra is missing.
    private val viewModel: ForgotCredentialsViewModel by viewModel {
        parametersOf(
            ResetMode.fromIndex(credentialType)
        )
    }

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        // Calls the same view model step as the "fill information" button on the Password screen,
        // before the UI is built.
        if (intent.getBooleanExtra(EXTRA_SKIP_CHOICE_SECURPASS_OR_NORMAL, false)) {
            viewModel.onNextClicked()
        }

        val forgotCredentialType = ResetMode.fromIndex(credentialType)

        // Read once per creation; it only decides whether the Login screen shows tips.
        val displayForgetPasswordTips = configuration.hasFeature(LoginFeature.LOST_ID_INFO_BOX
        )

        setContent {
            // Starts at Login and stays there until the view model emits its first
            // ForgotCredentialsState.
            val state = remember { mutableStateOf<ForgotCredentialsState>(Login) }
            val allowClose = remember { mutableStateOf(false) }
            TopBarContainer(
                topBar = {
                    TopAppBarNeo(
                        title = stringResource(id = forgotCredentialType.title),
                        actions = {
                            if (allowClose.value) {
                                TopAppBarCloseAction {
                                    finish()
                                }
                            }
                        }
                    )
                },
                content = {
                    when (val current = state.value) {
                        is AccountInput -> {
                            ForgotCredentialUserInputScreen(
                                inputState = current,
                                eventHandler = viewModel,
                                forgotCredentialType = forgotCredentialType
                            )
                        }

                        is InputSiren -> {
                            ForgotCredentialInputSirenScreen(
                                state = current,
                                eventHandler = viewModel
                            )
                        }

                        is InputPassword -> {
                            ForgotIdentifierPasswordScreen(
                                state = current,
                                eventHandler = viewModel
                            )
                        }

                        is InputPanCard -> {
                            ForgotPasswordPanCardInputScreen(
                                state = current,
                                eventHandler = viewModel
                            )
                        }

                        Start -> {
                            ForgotCredentialsSuccessScreen(
                                viewModel,
                                forgotCredentialType
                            )
                        }

                        Password -> {
                            ForgotPasswordTypeSelectionScreen(
                                onSecurPassClicked = { viewModel.onSecurPassClicked() },
                                onFillInformationClicked = { viewModel.onNextClicked() },
                            )
                        }

                        Login -> ForgotIdentifierScreen(
                            eventHandler = viewModel,
                            displayTips = displayForgetPasswordTips
                        )

                        Success -> {
                            ForgotPasswordScreen(eventHandler = viewModel)
                        }

                        else -> {}
                    }
                },
            )
            viewModel
                .observeStates {
                    // Other emissions are ignored, yet allowClose is still recomputed from the
                    // current value.
                    if (it is ForgotCredentialsState) {
                        state.value = it
                    }
                    // Close is hidden only on Start; every other state, Login included, shows it.
                    allowClose.value = (state.value != Start)
                }
        }
        viewModel
            .observeEffects { effect ->
                when (effect as ForgotCredentialsAction) {
                    // Retry and Confirm both return RESULT_OK under the same extra key, with
                    // different values (101 and 100), so the caller tells them apart by that
                    // value.
                    ForgotCredentialsAction.Retry -> {

                        setResult(RESULT_OK, Intent().putExtra("forgot_credential_result",101))
                        finish()
                    }

                    // Dismiss opens a date picker and does not close the activity; the chosen date
                    // reaches the view model through onDatePicked.
                    ForgotCredentialsAction.Dismiss -> {
                        showDatePicker()
                    }

                    ForgotCredentialsAction.Confirm -> {

                        setResult(RESULT_OK, Intent().putExtra("forgot_credential_result",100))
                        finish()
                    }

                    // Cancel leaves the activity open here; closing is left to onDismiss.
                    ForgotCredentialsAction.Cancel -> {
                        onDismiss()
                    }
                }
            }
    }

    /** The app's message for a failed request; closed, the customer corrects the step it came from. */
    override fun showError(state: ThrowableFailure) =
        displayGenericError(state.throwable, { it.dismiss(); viewModel.onErrorClosed() }, null)

    // Only the positive button reports back. Cancelling the picker leaves the view model
    // unchanged.
    private fun showDatePicker() {
        val datePicker = MaterialDatePicker.Builder.datePicker().build()
        // The picker's own toString serves as the fragment tag.
        datePicker.show(supportFragmentManager, datePicker.toString())

        fun onDatePickerResult(timestamp: Long) {
            // The picker returns epoch milliseconds, which fromEpochMillis converts before they
            // are handed on.
            val datePicked = timestamp.fromEpochMillis()
            viewModel.onDatePicked(datePicked)
        }

        datePicker.addOnPositiveButtonClickListener(::onDatePickerResult)
    }

    // Declares to MviActivity that this screen does not require authentication.
    override val requiresAuthentication: Boolean = false

    fun shouldCheckSession(): Boolean = false

    companion object {
        /**
         * Read with getBooleanExtra defaulting to false, so without this extra the flow starts on
         * its usual first state.
         */
        private const val EXTRA_SKIP_CHOICE_SECURPASS_OR_NORMAL = "extra_skip_choice_securpass_or_normal"

        /**
         * Key under which the mode index read by readCredentialType is stored.
         */
        private const val ARG_CREDENTIAL = "CREDENTIAL_TYPE"
    }
}
