package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

/**
 * The step-up: the login screen opens as a modal for the current user with the token of the
 * refused request; its result becomes the [UiState] that [StepUpView.dispatchStepUpResult] reads
 * (Empty: authenticated, Initial: cancelled, ErrorState: the login's error, Loading: any other end).
 */
class StepUpResultContract(private val configuration: AppConfiguration) : ActivityResultContract<String, UiState>() {

    override fun createIntent(context: Context, input: String): Intent {
        val user = configuration.userParameters
        return configuration.createIntent(
            context,
            NavigationKey.LOGIN_AUTHENT,
            NavigationParameters(
                isModal = true,
                bundle = bundleOf(
                    "EXTRA_USER_LOGIN" to user.userId,
                    "EXTRA_BANK_CODE" to user.bankCode,
                    "AUTHENTICATION_STEP_UP_TOKEN_HINT" to input,
                    "EXTRA_CAN_CHANGE_USER" to false
                )
            )
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): UiState {
        val title = intent?.getStringExtra("AUTHENTICATION_LOGIN_ERROR_TITLE")
        val message = intent?.getStringExtra("AUTHENTICATION_LOGIN_ERROR_MESSAGE")
        return when {
            resultCode == Activity.RESULT_OK -> UiState.Empty
            title != null || message != null -> UiState.ErrorState(
                messageOf(title),
                messageOf(message),
                intent?.getIntExtra("AUTHENTICATION_LOGIN_ERROR_ILLUSTRATION", 0)?.takeIf { it != 0 }
            )
            resultCode == Activity.RESULT_CANCELED -> UiState.Initial
            else -> UiState.Loading
        }
    }
}
